package explain

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import app.compose.TabModel
import app.compose.addLoadMoreItem

import com.prinelio.learning.model.teaching.ExplainModel
import com.prinelio.learning.ui.learn.explain.ExplainViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager

import com.google.accompanist.swiperefresh.SwipeRefresh as PullRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState as rememberPullRefreshState

/**
 * Fallback used only when read outside a provider; ExplainScreen supplies the real view model to
 * its pages.
 */
val LocalExplainViewModel =
    compositionLocalOf { ExplainViewModel("") }

/**
 * A tab's index is also the page index into viewModel.pagers, so order and count must line up with
 * it.
 */
internal val tabs = listOf(
    TabModel("全部课程答疑"),
    TabModel("我的课程答疑"),
)

@Composable
internal fun ExplainPage(page: Int) {
    val viewModel = LocalExplainViewModel.current
    // Each page collects its own paging flow, so the two tabs page and refresh independently.
    val items = viewModel.pagers[page].collectAsLazyPagingItems()

    val refreshing = rememberSaveable {
        mutableStateOf(items.loadState.refresh is LoadState.Loading)
    }
    val listState = rememberLazyListState()

    PullRefresh(rememberPullRefreshState(refreshing.value), { items.refresh() }) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(), state = listState
        ) {
            // Placeholder slots arrive as null and are skipped.
            items(items.itemCount) { index ->
                val item = items[index]
                if (item != null) ExplainItem(item)
            }
            addLoadMoreItem(items)
        }
    }
}

@Composable
fun ExplainItem(data: ExplainModel) {
    Text(text = data.content)
}

@ExperimentalPagerApi
@Composable
fun ExplainScreen(courseId: String) {
    // The factory runs only when no instance exists yet for this owner, so a later courseId does
    // not replace the existing model.
    val viewModel = viewModel(
        ExplainViewModel::class.java,
        factory = ExplainViewModel.Factory(courseId)
    )
    CompositionLocalProvider(
        LocalExplainViewModel provides viewModel,
    ) {
        // One page per tab
        HorizontalPager(count = tabs.size) { page ->
            ExplainPage(page = page)
        }
    }
}
