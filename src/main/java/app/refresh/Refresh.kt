package app.refresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/** Pull-to-refresh state whose indicator shows while [isRefreshing]. */
@Composable
fun rememberRefreshState(isRefreshing: Boolean): SwipeRefreshState = rememberSwipeRefreshState(isRefreshing)

/** Pull-to-refresh around [content]: pulling calls [onRefresh]. */
@Composable
fun Refresh(state: SwipeRefreshState, onRefresh: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    SwipeRefresh(state = state, onRefresh = onRefresh, modifier = modifier, content = content)
