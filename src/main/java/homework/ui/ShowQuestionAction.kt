/*
 * A callable action that sets the captured isShowQuestion state to true whenever it is invoked.
 */
package homework.ui

import androidx.compose.runtime.MutableState

class ShowQuestionAction(
    private val isShowQuestion: MutableState<Boolean>
): Function0<Unit> {

    override fun invoke() {
        isShowQuestion.value = true
    }
}
