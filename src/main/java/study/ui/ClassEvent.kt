/*
 * Sealed set of class-screen actions, all of them UiActions, so a when over ClassEvent can be
 * exhaustive.
 */
package study.ui

import app.mvi.UiAction

sealed interface ClassEvent : UiAction {

    object EmptyEvent : ClassEvent

    data class OfflineClassInfoByCode(val code: String, val callback:(String, Boolean) -> Unit) : ClassEvent

    /**
     * Only projectId has a default (empty), so callers may omit it.
     */
    data class LoadEvent(
        val projectId:String = "",
        val currentCourseType:String,
        val isSwipeRefresh: Boolean
    ) : ClassEvent

    data class RemoveDc(val id: String) : ClassEvent
}
