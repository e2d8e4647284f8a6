/*
 * Intents for courseware notes: the CommonNote or MyNote list of a courseware, each with a refresh
 * flag, or one Note.
 */
package note

import app.mvi.UiIntent

sealed interface CoursewareNoteIntent : UiIntent {

    data class CommonNote(val refresh: Boolean, val coursewareId:String) : CoursewareNoteIntent
    data class MyNote(val refresh: Boolean, val coursewareId:String) : CoursewareNoteIntent
    data class Note(val groupId: String, val courseCode:String) : CoursewareNoteIntent
}
