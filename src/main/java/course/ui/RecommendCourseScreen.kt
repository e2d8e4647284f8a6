/*
 * Shows a paged two-column grid of recommended courses under a top bar, with pull-to-refresh and a
 * load-more footer. The view model, built from the id, supplies a paging flow. Its refresh load
 * state drives three things: a loading dialog shown only once, the swipe indicator, and which
 * layout state StateContent shows. Pull-to-refresh and the retry button both restart paging
 * through refresh().
 */
package course.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.AppTopBar
import app.compose.StateContent
import app.compose.loadMore as addLoadMoreGridItem
import app.compose.addPagingItemsIndexed
import app.compose.columnGap
import com.google.accompanist.swiperefresh.SwipeRefresh as Refresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState as rememberRefreshState
import app.theme.AppColors
import app.time.UiDialogs
import com.prinelio.learning.ui.course.RecommendCourseViewModel
import com.prinelio.learning.ui.course.RecommendCourseViewModelFactory
import com.prinelio.learning.ui.widget.LayoutState
import app.compose.PagingError as LoadMoreException

@Composable
fun RecommendCourseScreen(
    navController: NavController,
    id: String,
    title: String,
    vm: RecommendCourseViewModel = viewModel(factory = RecommendCourseViewModelFactory(id))
) {
    // Collecting here gives LazyPagingItems whose loadState and itemCount drive every branch
    // below.
    val lazyCourseItems = vm.pagingFlow.collectAsLazyPagingItems()

    // Saveable, so after recreation the loading dialog is not shown again.
    var isFirstLoading by rememberSaveable { mutableStateOf(true) }
    var firstLoadStarted by rememberSaveable { mutableStateOf(false) }
    val loadingIsRefresh = lazyCourseItems.loadState.refresh is LoadState.Loading

    // Only the first refresh shows the loading dialog
    if (isFirstLoading && loadingIsRefresh) {
        UiDialogs.showLoading(true)
        // Cleared once the first refresh finishes, so later refreshes take the else branch and
        // hide the dialog; pull-to-refresh shows only the refresh indicator.
        firstLoadStarted = true
    } else {
        // Before paging starts, refresh may not be Loading yet, so without this guard the flag
        // would drop before the dialog ever appeared.
        if (firstLoadStarted) isFirstLoading = false
        UiDialogs.showLoading(false)
    }

    val layoutState = if (lazyCourseItems.loadState.refresh is LoadState.Error) {
        // Expects refresh errors from the paging source to be PagingError, since the cast has no
        // fallback.
        val loadMoreException = (lazyCourseItems.loadState.refresh as LoadState.Error).error as LoadMoreException
        // With an Error type and 3 cached items the stale grid stays visible; with 0 items the
        // error screen with retry appears; any other type shows Empty.
        if (loadMoreException.type == LoadMoreException.Companion.ErrorType.Error)
            if (lazyCourseItems.itemCount > 0) LayoutState.Success else LayoutState.Error
        else LayoutState.Empty
    } else LayoutState.Success

    Column(modifier = Modifier.fillMaxSize()) {
        AppTopBar(navController, title)

        // The indicator follows every refresh load, including the first, while the dialog covers
        // only that first one.
        Refresh(
            rememberRefreshState(loadingIsRefresh),
            onRefresh = { lazyCourseItems.refresh() }
        ) {

            StateContent(
                layoutState = layoutState,
                modifier = Modifier.background(AppColors.background),
                onRetry = { lazyCourseItems.refresh() }) {
                Column {
                    columnGap(10.dp)
                    // The 2 here must match GridItemSpan(2) below so the footer spans the full
                    // row.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(start = 6.dp),
                    ) {
                        addPagingItemsIndexed(
                            lazyPagingItems = lazyCourseItems,
                            itemContent = CourseGridItemComposables.courseItemContent
                        )

                        // Appended after the paged items so it renders as the last grid row.
                        addLoadMoreGridItem(lazyCourseItems,GridItemSpan(2))
                    }
                }
            }
        }
    }
}
