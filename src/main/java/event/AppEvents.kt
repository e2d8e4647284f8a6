package event

import com.prinelio.learning.model.teacher.AtStudentModel

/** Events the teacher forum screens post on the app-scope EventBusCore, keyed by class name. */
object AppEvents {
    /** Posts changed (published, deleted, collected, pinned); source is the sender's class name, whose own list is already current. */
    data class PostChangedEvent(val source: String)

    /** The comments of a post changed; position is the post's row in the list it was opened from, -1 if none. */
    data class CommentChangedEvent(val position: Int = -1)

    /** The students picked to be @-ed in a new post; anonymous: the whole class was picked. */
    data class AtStudentEvent(val anonymous: Boolean, val students: ArrayList<AtStudentModel>)
}
