/*
 * Returns the pager's current page index, read straight from its state.
 */
package app.brasano

import com.google.accompanist.pager.PagerState

fun CurrentPageReader(pagerState: PagerState): Int = pagerState.currentPage
