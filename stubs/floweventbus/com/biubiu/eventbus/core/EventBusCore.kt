// Stand-in for flow-event-bus's EventBusCore (com.github.biubiuqiu0:flow-event-bus, not served): a ViewModel holding
// one SharedFlow per event name (and a replaying one for sticky observers); observers follow their owner's lifecycle.
package com.biubiu.eventbus.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class EventBusCore : ViewModel() {
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val stickyFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    private fun flowOf(eventName: String, isSticky: Boolean) = (if (isSticky) stickyFlows else flows)
        .getOrPut(eventName) { MutableSharedFlow(if (isSticky) 1 else 0, Int.MAX_VALUE) }

    /** Observes while [lifecycleOwner] is at least [minState]; events posted meanwhile wait until it is again. */
    fun <T : Any> observeEvent(
        lifecycleOwner: LifecycleOwner, eventName: String, minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher, isSticky: Boolean, onReceived: (T) -> Unit
    ): Job = observeWithScope<T>(lifecycleOwner, eventName, minState, dispatcher, isSticky) { onReceived(it) }

    @PublishedApi internal fun <T : Any> observeWithScope(
        lifecycleOwner: LifecycleOwner, eventName: String, minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher, isSticky: Boolean, onReceived: CoroutineScope.(T) -> Unit
    ): Job = lifecycleOwner.lifecycleScope.launch(dispatcher) {
        @Suppress("DEPRECATION")
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            @Suppress("UNCHECKED_CAST")
            flowOf(eventName, isSticky).collect { onReceived(it as T) }
        }
    }

    /** Collects in the caller's coroutine until it is cancelled. */
    suspend fun <T : Any> observeWithoutLifecycle(eventName: String, isSticky: Boolean, onReceived: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        flowOf(eventName, isSticky).collect { onReceived(it as T) }
    }

    fun postEvent(eventName: String, value: Any, timeMillis: Long) {
        viewModelScope.launch {
            delay(timeMillis)
            flows[eventName]?.emit(value)
            flowOf(eventName, true).emit(value)
        }
    }

    /** Forgets the event name: later observers start from fresh flows. */
    fun removeEvent(eventName: String) {
        flows.remove(eventName)
        stickyFlows.remove(eventName)
    }

    fun clearStickyEvent(eventName: String) = stickyFlows[eventName]?.resetReplayCache()

    fun getEventObserverCount(eventName: String) =
        (flows[eventName]?.subscriptionCount?.value ?: 0) + (stickyFlows[eventName]?.subscriptionCount?.value ?: 0)
}
