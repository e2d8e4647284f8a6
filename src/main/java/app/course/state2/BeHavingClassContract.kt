package app.course.state2

import app.mvi.UiIntent
import app.mvi.UiState
import com.prinelio.learning.model.LiveTipsModel
import com.prinelio.learning.model.mixteaching.DoingOfflineCourseModel

/** Classes in progress: the offline courses being taught, or the live sessions on now. */
sealed class BindEmailEvent : UiIntent {
    object LoadClassList : BindEmailEvent()
    object LoadLivingList : BindEmailEvent()
}

sealed class BindEmailState : UiState {
    data class Offline(val courses: List<DoingOfflineCourseModel>) : BindEmailState()
    data class Live(val lives: List<LiveTipsModel>) : BindEmailState()
    object Error : BindEmailState()
}
