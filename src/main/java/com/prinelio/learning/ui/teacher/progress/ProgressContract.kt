package com.prinelio.learning.ui.teacher.progress

import com.prinelio.learning.model.teacher.TeachingProgressModel

/** Teaching progress of a course: counts per kind of content and the students' score spread. */
sealed class TeachingProgressEvent {
    object RefreshEvent : TeachingProgressEvent()
}

sealed class TeachingProgressViewState {
    data class LoadedState(val model: TeachingProgressModel) : TeachingProgressViewState()
    object LoadingState : TeachingProgressViewState()
}
