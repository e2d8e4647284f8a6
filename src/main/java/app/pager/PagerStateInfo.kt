/*
 * Adapts an Accompanist PagerState to PagerInfo by forwarding both properties, reading the state
 * on each access.
 */
package app.pager

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@ExperimentalPagerApi
class PagerStateInfo(val state: PagerState) : PagerInfo {
    override val pageCount: Int
        get() = state.pageCount

    override val currentPageOffset: Float
        get() = state.currentPageOffset
}
