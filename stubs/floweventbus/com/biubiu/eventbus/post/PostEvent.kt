// Stand-in for flow-event-bus's top-level postEvent (com.github.biubiuqiu0:flow-event-bus, not served):
// posts on the application-scoped bus under the event's class name.
package com.biubiu.eventbus.post

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider

inline fun <reified T : Any> postEvent(event: T, timeMillis: Long = 0L) =
    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
        .postEvent(T::class.java.name, event, timeMillis)
