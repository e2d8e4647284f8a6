/*
 * Defines the closed set of classroom intents passed on as UiIntent values; because the class is
 * sealed, a when over ClassroomEvent can be exhaustive without an else branch.
 */
package app.course.state2

import com.prinelio.learning.model.mixteaching.HaveClassModel
import app.mvi.UiIntent

sealed class ClassroomEvent : UiIntent {
    data class ClassInfo(val offlineCourseCode: String) : ClassroomEvent()

    /**
     * Events without a payload are objects, so each is one shared instance, compared by identity.
     */
    object Idle : ClassroomEvent()

    /**
     * historyList is mutable, so this data class's equality and hash follow the list's current
     * contents.
     */
    data class CourseWareState(
        val refresh: Boolean,
        val isMore: Boolean,
        val historyList: MutableList<HaveClassModel>,
        val courseWareId: String?
    ) : ClassroomEvent()

    data class LearnInfo(
        val courseWareId: String?,
        val courseWarePicId: String?,
        val learnStatus: Int
    ) : ClassroomEvent()

    data class LoadHistory(val refresh: Boolean) : ClassroomEvent()

    object Reset : ClassroomEvent()

    object Dismiss : ClassroomEvent()

    data class AnswerQuestion(
        val questionCardId: String,
        val ans: MutableList<Boolean>?
    ) : ClassroomEvent()

    data class AnswerByStudent(
        val questionCardId: String,
        val haveClassModel: HaveClassModel
    ) : ClassroomEvent()

    data class SendBarrage(val msg: String) : ClassroomEvent()
}
