/*
 * Subscribes a callback to EventPageHidden on the application-scoped EventBusCore, keyed by the
 * event class's fully qualified name. The caller chooses stickiness. The callback type matches
 * RefreshDigitalCourseHandler.
 */
package study.ui

import app.event.AppEvent
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider

internal suspend fun subscribeCourseEvent(
    isSticky: Boolean,
    onReceived: ((AppEvent.EventPageHidden) -> Unit)
) = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeWithoutLifecycle(
    AppEvent.EventPageHidden::class.java.name,
    isSticky,
    onReceived
)
