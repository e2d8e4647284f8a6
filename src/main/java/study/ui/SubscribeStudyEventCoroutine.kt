/*
 * Subscribes a callback to EventSyncDone on the application-scoped EventBusCore, keyed by the
 * event class's fully qualified name. The caller chooses stickiness. The callback type matches
 * RefreshMixCourseHandler.
 */
package study.ui

import app.event.AppEvent
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider

internal suspend fun subscribeStudyEvent(
    isSticky: Boolean,
    onReceived: ((AppEvent.EventSyncDone) -> Unit)
) = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeWithoutLifecycle(
    AppEvent.EventSyncDone::class.java.name,
    isSticky,
    onReceived
)
