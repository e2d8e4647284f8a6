/*
 * Suspends while the pager animates to the page before currentPage.
 */
package app.exam.review

import com.google.accompanist.pager.PagerState

suspend fun ScrollToPreviousPageCoroutine(
    pagerState: PagerState,
    currentPage: Int
) {
    pagerState.animateScrollToPage(
        currentPage - 1
    )
}
