/*
 * Holds the composable lambdas that build the course question list screen: a top bar, a tab strip
 * and a horizontal pager with one page per entry in tabs. Tapping a tab scrolls the pager with an
 * animation. A LaunchedEffect watches the pager's current page and selects the matching tab, so
 * tab and page stay in step whichever one the user moves. Each page renders ExplainPage.
 * itemContent draws a row followed by a 15dp gap and skips null entries.
 */
package explain

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinelio.learning.App
import com.prinelio.learning.model.teaching.ExplainModel
import com.prinelio.learning.ui.widget.DslTab
import com.prinelio.learning.ui.widget.rememberDslTabController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.rememberPagerState
import app.compose.AppTopBar
import app.compose.lazyItemGap
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
object ExplainComposables {

    /**
     * Passed to HorizontalPager; the page index selects which of the view model's pagers
     * ExplainPage shows.
     */
    val pagerItemContent: @Composable PagerScope.(page: Int) -> Unit =
        { page ->
            ExplainPage(page)
        }

    val screenContent: @Composable () -> Unit = {

        Column(modifier = Modifier.fillMaxSize()) {

            AppTopBar(App.navController, "课程答疑")

            val tabController = rememberDslTabController()

            val pagerState = rememberPagerState()

            val coroutineScope = rememberCoroutineScope()

            DslTab(
                Modifier
                    .fillMaxWidth()
                    .height(30.dp),
                itemIsEquWidth = true,
                data = tabs,
                tabController = tabController,
                onSelectListener = { i ->
                    coroutineScope.launch {
                        // animateScrollToPage suspends, so it runs in the remembered scope rather
                        // than in the listener itself.
                        pagerState.animateScrollToPage(i)
                    }
                },
            )

            // Page count comes from tabs, so each tab maps to exactly one page by index.
            HorizontalPager(
                count = tabs.size,
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
                content = pagerItemContent,
            )

            // Keyed on pagerState, so the collector restarts only if that state object changes.
            // snapshotFlow emits whenever currentPage changes, including after a swipe, and keeps
            // the tab highlight matched to the page.
            LaunchedEffect(pagerState) {
                snapshotFlow {
                    pagerState.currentPage
                }.collect { pos ->
                    tabController.selectTab(pos)
                }
            }
        }
    }

    val itemContent:
            @Composable LazyItemScope.(item: ExplainModel?) -> Unit =
        { item ->
            item?.let {
                // A null item draws nothing, not even the gap.
                ExplainItem(item)
                lazyItemGap(15.dp)
            }
        }
}
