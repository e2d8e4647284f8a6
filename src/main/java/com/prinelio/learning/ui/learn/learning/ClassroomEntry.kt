package com.prinelio.learning.ui.learn.learning

/** Teaching classes opened in this process, the latest last. */
val enteredClassrooms = LinkedHashSet<String>()

fun markClassroomEntered(teachingClassId: String) {
    enteredClassrooms.remove(teachingClassId)
    enteredClassrooms.add(teachingClassId)
}
