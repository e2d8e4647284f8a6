/*
 * Gives MVI view models one pipeline: dispatch runs the subclass's handleAction on a background
 * coroutine, which publishes through renderState into a state flow or through onEvent into a
 * buffered channel. createInitialState runs during base construction, before subclass fields are
 * initialized.
 */
package com.prinelio.learning.mvi

import app.mvi.MviViewModel
import app.mvi.UiAction
import app.mvi.UiEvent
import app.mvi.ViewState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<AT : UiAction, VS : ViewState, EV : UiEvent>: ViewModel(),
    MviViewModel<AT, VS, EV> {

    private val mutableState = MutableStateFlow(createInitialState())
    override val state = mutableState.asStateFlow()

    // 事件流：通过Channel实现一次性事件分发
    private val eventChannel = Channel<EV>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector, so several collectors split events
     * instead of each seeing all.
     */
    private val eventFlow = eventChannel.receiveAsFlow()

    override fun dispatch(action: AT) {
        // Each action gets its own coroutine, so actions may run concurrently and finish out of
        // order.
        viewModelScope.launch(Dispatchers.Default) { // 异步处理Action
            handleAction(action)
        }
    }

    override fun renderState(viewState: VS) {
        viewModelScope.launch(Dispatchers.Main.immediate) { // 确保状态更新在主线程
            mutableState.value = viewState
        }
    }

    override fun onEvent(event: EV) {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            eventChannel.send(event) // 通过Channel发送一次性事件
        }
    }

    override fun events(): Flow<EV> = eventFlow
    override suspend fun collectEvents(action: (EV) -> Unit) {
        events().collect { event -> action(event) }
    }

    abstract suspend fun handleAction(action: AT)

    abstract fun createInitialState(): VS
}
