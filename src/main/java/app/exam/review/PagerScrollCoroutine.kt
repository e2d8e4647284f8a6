/*
 * Scrolls the pager to the index currently held in noDoIndex, then hides the answer sheet once
 * scrolling returns.
 */
package app.exam.review

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref

suspend fun PagerScrollCoroutine(
    pagerState: PagerState,
    noDoIndex: Ref.IntRef,
    isShowAnswerSheet: MutableState<Boolean>
) {
    pagerState.scrollToPage(noDoIndex.element)
    isShowAnswerSheet.value = false
}
