/*
 * Builds an Int flow collector that, on each emission, selects the tab for the pager's current
 * page and ignores the emitted position.
 */
package app.brasano

import app.compose.TabSelectionState
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

fun PageChangeCollector(
    defaultHolder: TabSelectionState,
    pagerState: PagerState
): FlowCollector<Int> {
    return FlowCollector { pos ->
        defaultHolder.selectTab(pagerState.currentPage)
    }
}
