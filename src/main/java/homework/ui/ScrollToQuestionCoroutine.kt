/*
 * Jumps straight to page index without animation, then sets showAnswerSheet to false once the jump
 * completes.
 */
package homework.ui

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState

suspend fun ScrollToQuestionCoroutine(
    pagerState: PagerState,
    index: Int,
    showAnswerSheet: MutableState<Boolean>,
) {
    pagerState.scrollToPage(index)
    showAnswerSheet.value = false
}
