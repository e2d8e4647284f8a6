/*
 * Suspends while the pager animates to the page after currentPage.
 */
package app.exam.review

import com.google.accompanist.pager.PagerState

suspend fun ScrollToNextPageCoroutine(
    pagerState: PagerState,
    currentPage: Int
) {
    pagerState.animateScrollToPage(
        currentPage + 1
    )
}
