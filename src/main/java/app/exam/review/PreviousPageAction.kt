/*
 * Click handler that launches, in scope, an animated pager scroll to the page before currentPage,
 * which is fixed when the handler is built.
 */
package app.exam.review

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreviousPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val currentPage: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ScrollToPreviousPageCoroutine(
                pagerState = pagerState,
                currentPage = currentPage
            )
        }
    }
}
