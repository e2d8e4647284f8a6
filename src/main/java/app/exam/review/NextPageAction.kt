/*
 * Click handler for the pager's forward button, with page index, page count and shared state fixed
 * when it is built. Before the last page it launches an animated scroll one page ahead in scope
 * and returns at once. On the last page it passes the questions, the answer-sheet flag and
 * onConfirm to checkAllAnswered instead.
 */
package app.exam.review

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.prinelio.learning.model.teaching.IQuestion
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class NextPageAction(
    private val currentPage: Int,
    private val pageCount: Int,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val questions: SnapshotStateList<IQuestion>,
    private val isShowAnswerSheet: MutableState<Boolean>,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // With pageCount 5, pages 0 to 3 scroll forward. Page 4 hands off to checkAllAnswered and
        // never scrolls.
        if (currentPage != pageCount - 1) {
            // The scroll suspends, so it runs in a launched coroutine rather than inside invoke.
            scope.launch {
                ScrollToNextPageCoroutine(
                    pagerState = pagerState,
                    currentPage = currentPage
                )
            }
        } else {
            checkAllAnswered(
                scope,
                pagerState,
                questions,
                isShowAnswerSheet,
                onConfirm
            )
        }
    }
}
