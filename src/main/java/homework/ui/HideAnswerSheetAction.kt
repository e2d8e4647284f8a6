/*
 * A callable action that sets the captured showAnswerSheet state to false on each call.
 */
package homework.ui

import androidx.compose.runtime.MutableState

class HideAnswerSheetAction(
    private val showAnswerSheet: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        showAnswerSheet.value = false
    }
}
