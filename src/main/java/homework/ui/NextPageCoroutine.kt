/*
 * Animates the pager to the page after pos, for example from 2 to 3.
 */
package homework.ui

import com.google.accompanist.pager.PagerState

suspend fun NextPageCoroutine(pagerState: PagerState, pos: Int) {
    pagerState.animateScrollToPage(pos + 1)
}
