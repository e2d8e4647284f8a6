/*
 * Does the same as postEventSuspend: it posts an event selecting main page index 2 to the
 * application-scoped event bus, keyed by class name.
 */
package app.profile

import app.event.AppEvent
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider

suspend fun postEventSuspendAlt() {
    val event = AppEvent.EventSelectMainPageIndex(2)
    val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
    val name = AppEvent.EventSelectMainPageIndex::class.java.name
    core.postEvent(name, event, 0L)
}
