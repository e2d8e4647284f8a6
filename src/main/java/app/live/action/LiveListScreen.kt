/*
 * Shows a paged live-lesson list with pull-to-refresh under a top bar whose back action pops the
 * navigation stack. LiveListPage stacks the bar above LiveListContent. LiveListContent collects
 * the model's paging flow into lazy items and drives the spinner, the layout state and the list
 * rows from that one snapshot. A tap on a card checks the login state first, then sends the user
 * to the live room or the intro screen.
 */
package app.live.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.AppTopBar
import app.compose.StateContent
import app.compose.addLoadMoreItem
import app.compose.toLayoutState
import app.calravex.UserSession
import com.google.accompanist.swiperefresh.SwipeRefresh as Refresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState as rememberRefreshState
import app.theme.AppColors
import app.time.GlobalStateProvider
import app.profile.startLoginActivityContent
import com.prinelio.learning.ui.live.LiveIntroActivity
import com.prinelio.learning.ui.live.LiveListViewModel

/**
 * 直播课列表。
 */
@Composable
private fun LiveListContent(model: LiveListViewModel) {
    val lazyPaging = model.getPagingFlow().collectAsLazyPagingItems()
    val context = LocalContext.current
    // The spinner stays on only while the refresh load state is Loading, so it hides once the
    // first page arrives or fails.
    val rs = rememberRefreshState(lazyPaging.loadState.refresh is LoadState.Loading)
    val layoutState = lazyPaging.toLayoutState()

    // A swipe and the retry action both call refresh() on the same paging items, so both restart
    // loading from the first page.
    Refresh(state = rs, onRefresh = {
        lazyPaging.refresh()
    }) {
        StateContent(
            modifier = Modifier.background(AppColors.background),
            layoutState = layoutState,
            onRetry = { lazyPaging.refresh() },
        ) {
            LazyColumn {
                item { LiveDetailSpacers.largeSpacer(this) }

                // Rows come back as null while their data is not loaded, and those rows render
                // nothing.
                items(lazyPaging.itemCount) { index ->
                    val item = lazyPaging[index]
                    item?.run {
                        LiveInfoCard(item) {
                            //拦截下登录
                            if (UserSession.isLoggedIn()) {
                                // A logged-in tap opens the live room if the lesson is living, and
                                // otherwise opens the intro screen. Null ids reach the intro
                                // screen as empty strings.
                                if (isLiving()) {
                                    model.enterLive(this)
                                } else {
                                    LiveIntroActivity.start(context, id.orEmpty(), lessonId.orEmpty())
                                }
                            } else {
                                // 先登陆
                                startLoginActivityContent(context)
                            }
                        }
                    }

                }

                item { LiveDetailSpacers.smallSpacer(this) }

                // The load-more row comes after the bottom spacer, so paging progress shows at the
                // very end of the list.
                addLoadMoreItem(lazyPaging)
            }
        }
    }
}

@Composable
fun LiveListPage(model: LiveListViewModel = viewModel()) {
    val navController = GlobalStateProvider.navControllerLocal.current

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppTopBar(title = "名师直播课", onBack = { navController.popBackStack() })

        LiveListContent(model)
    }
}
