/*
 * MVI view model contract: actions enter through dispatch, state is exposed as a StateFlow, and
 * one-off events leave as a Flow.
 */
package app.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MviViewModel<AT : UiAction, VS : ViewState, EV : UiEvent> {

    fun dispatch(action: AT)

    fun renderState(viewState: VS) {

    }

    fun onEvent(event: EV)

    fun events(): Flow<EV>

    suspend fun collectEvents(action: (EV) -> Unit)

    val state: StateFlow<VS>
}
