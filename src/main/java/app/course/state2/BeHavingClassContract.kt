package app.course.state2

import app.mvi.UiIntent
import app.mvi.UiState
import com.prinelio.learning.model.LiveTipsModel
import com.prinelio.learning.model.mixteaching.DoingOfflineCourseModel

/** Classes in progress: the offline courses being taught, or the live sessions on now. */
sealed class BeHavingClassEvent : UiIntent {
    object LoadClassList : BeHavingClassEvent()
    object LoadLivingList : BeHavingClassEvent()
}

sealed class BeHavingClassState : UiState {
    data class Offline(val courses: List<DoingOfflineCourseModel>) : BeHavingClassState()
    data class Live(val lives: List<LiveTipsModel>) : BeHavingClassState()
    object Error : BeHavingClassState()
}
