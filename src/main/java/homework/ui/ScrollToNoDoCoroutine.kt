/*
 * Animates the pager to the page stored in noDoIndex, read when the scroll starts. Only after the
 * animation finishes does it set showAnswerSheet to false.
 */
package homework.ui

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref

suspend fun ScrollToNoDoCoroutine(
    pagerState: PagerState,
    noDoIndex: Ref.IntRef,
    showAnswerSheet: MutableState<Boolean>,
) {
    pagerState.animateScrollToPage(noDoIndex.element)
    showAnswerSheet.value = false
}
