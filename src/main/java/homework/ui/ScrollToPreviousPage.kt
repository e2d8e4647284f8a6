/*
 * Suspends until the pager finishes animating to the page before currentPage.
 */
package homework.ui

import com.google.accompanist.pager.PagerState

internal suspend fun ScrollToPreviousPage(
    pagerState: PagerState,
    currentPage: Int,
) {
    pagerState.animateScrollToPage(currentPage - 1)
}
