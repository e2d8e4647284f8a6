// Stand-in for MVI-Kale's BaseViewModel (com.github.wosika:MVI-Kale, not served), written from this app's callers:
// intents dispatched by the screen reach handleIntent in viewModelScope; each state set here is rendered once, in order.
package com.wosika.kale.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<VS, I> : ViewModel() {
    private val intents = Channel<I>(Channel.UNLIMITED)
    private val states = Channel<VS>(Channel.UNLIMITED)

    /** States not yet rendered; a Channel keeps those set before the screen starts and repeats of an equal state. */
    val viewStates: Flow<VS> = states.receiveAsFlow()

    init {
        viewModelScope.launch { for (intent in intents) launch { handleIntent(intent) } }
    }

    abstract suspend fun handleIntent(intent: I)

    fun dispatch(intent: I) { intents.trySend(intent) }
    fun sendIntent(intent: I) = dispatch(intent)
    fun onIntent(intent: I) = dispatch(intent)
    fun send(intent: I) = dispatch(intent)
    fun submitEvent(intent: I) = dispatch(intent)
    operator fun plus(intent: I) = dispatch(intent)
    operator fun invoke(intent: I) = dispatch(intent)
    @JvmName("sendEventIntent") fun sendEvent(intent: I) = dispatch(intent)
    @JvmName("sendActionIntent") fun sendAction(intent: I) = dispatch(intent)
    @JvmName("updateStateIntent") fun updateState(intent: I) = dispatch(intent)

    fun setState(state: VS) { states.trySend(state) }
    fun updateState(state: VS) = setState(state)
    fun postState(state: VS) = setState(state)
    fun renderState(state: VS) = setState(state)
    fun emitState(state: VS) = setState(state)
    fun sendViewState(state: VS) = setState(state)
    fun updateUiState(state: VS) = setState(state)
    fun updateNewState(state: VS) = setState(state)
    fun dispatchState(state: VS) = setState(state)
    fun sendState(state: VS) = setState(state)
    fun sendEffect(state: VS) = setState(state)
    fun emit(state: VS) = setState(state)
    fun emitEvent(state: VS) = setState(state)
    fun handleEvent(state: VS) = setState(state)
    fun sendEvent(state: VS) = setState(state)
    fun sendAction(state: VS) = setState(state)
}
