// Stand-in for flow-event-bus's top-level observeEvent (com.github.biubiuqiu0:flow-event-bus, not served):
// observes the application-scoped bus for events of type T while this owner is at least [minState].
package com.biubiu.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

inline fun <reified T : Any> LifecycleOwner.observeEvent(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minState: Lifecycle.State = Lifecycle.State.STARTED,
    isSticky: Boolean = false,
    noinline onReceived: CoroutineScope.(T) -> Unit
): Job = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
    .observeWithScope(this, T::class.java.name, minState, dispatcher, isSticky, onReceived)
