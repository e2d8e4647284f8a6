/*
 * Resets the shared answer-sheet flag to false, usable wherever a () -> Unit callback is expected.
 */
package app.exam.review

import androidx.compose.runtime.MutableState

class HideAnswerSheetAction(
    private val isShowAnswerSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowAnswerSheet.value = false
    }
}
