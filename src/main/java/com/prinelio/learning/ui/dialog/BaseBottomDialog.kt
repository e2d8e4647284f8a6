/*
 * An abstract bottom dialog that links an MVI view model to rendering. Once the dialog is
 * initialised, it collects the view model's viewStates on the main thread and passes each state to
 * render. Collection runs in the dialog's MainScope and ends when dismiss cancels that scope.
 */
package com.prinelio.learning.ui.dialog

import androidx.lifecycle.ViewModelStoreOwner
import com.kongzue.dialogx.dialogs.BottomDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.mvi.UiIntent
import processor.Processor
import app.mvi.UiState

@Suppress("UNCHECKED_CAST")
abstract class BaseBottomDialog<VS : UiState, I : UiIntent> : BottomDialog(), CoroutineScope,
    Processor<VS, I>, ViewModelStoreOwner {

    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so render is called on the UI thread.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    override fun dismiss() {
        super.dismiss()
        // Cancelling the scope ends the viewStates collection started in onDialogInit.
        scope.cancel()
    }

    override fun onDialogInit() {
        super.onDialogInit()
        // If getViewModel() is null, nothing is collected and render never
        // runs.
        launch(Dispatchers.Main) {
            this@BaseBottomDialog.getViewModel()?.viewStates?.collect(
                StateEmitter()
            )
        }


    }

    /**
     * This collector passes each emitted state unchanged to the enclosing dialog's render.
     */
    inner class StateEmitter : FlowCollector<VS> {
        override suspend fun emit(value: VS) {
            this@BaseBottomDialog.render(value)

        }
    }


}
