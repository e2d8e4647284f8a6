/*
 * Provides a course question list screen and a question detail screen. The list overload creates
 * ExplainViewModel for the course and exposes it through LocalExplainViewModel. ExplainPage and
 * ExplainItem read that local, so they must sit inside the provider; otherwise they get a default
 * view model with an empty course id. Each page collects one paging flow from the view model and
 * shows it in a pull-to-refresh list. Tapping a row navigates to the detail route built from the
 * course id and question id. The detail overload fetches that question with its replies.
 */
package explain

import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.common.GsonProvider.networkGson
import app.compose.AppTopBar
import app.data.AppServices.ApiProvider
import app.time.GlobalStateProvider
import app.time.Routes
import com.prinelio.learning.App
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import app.compose.TabModel
import app.compose.addLoadMoreItem

import com.prinelio.learning.model.teaching.ExplainModel
import com.prinelio.learning.ui.learn.explain.ExplainViewModel
import com.google.accompanist.pager.ExperimentalPagerApi

import com.google.accompanist.swiperefresh.SwipeRefresh as PullRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState as rememberPullRefreshState

@Composable
fun ExplainScreen(courseId: String, questionId: String) {
    // The question with its replies, as the backend answers questionDetail
    var retry by remember { mutableStateOf(0) }
    var failed by remember { mutableStateOf(false) }
    // Reruns whenever questionId or retry changes. The fetch asks for page 1 with 10 items, and
    // runCatching turns a thrown error into failed = true instead of crashing.
    val question by produceState<ExplainModel?>(null, questionId, retry) {
        val result = runCatching { ApiProvider.teachingApi.fetchCourseQuestionDetail(courseId, questionId, 1, 10).data }
        failed = result.isFailure
        val detail = result.getOrNull()
        // Round-trips the response data through a Gson JSON tree to convert it into ExplainModel.
        value = networkGson.fromJson(networkGson.toJsonTree(detail), ExplainModel::class.java)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        AppTopBar(App.navController, "答疑详情")
        // The retry text shows only when the last fetch failed and nothing is displayed. Tapping
        // it bumps retry, which restarts produceState.
        if (failed && question == null) {
            Text(text = "加载失败，点击重试", modifier = Modifier.clickable { retry++ })
        }
        question?.let { q ->
            Text(text = q.title)
            Text(text = q.content)
            Text(text = "${q.userName} ${q.publishDate}")
            q.replyList.forEach { Text(text = "${it.reUserName}：${it.content}") }
        }
    }
}

/**
 * This default is used only when no provider is present above the reader.
 */
val LocalExplainViewModel =
    compositionLocalOf { ExplainViewModel("") }

/**
 * Tab order is the index used for both the pager page and viewModel.pagers.
 */
internal val tabs = listOf(
    TabModel("全部课程答疑"),
    TabModel("我的课程答疑"),
)

@Composable
internal fun ExplainPage(page: Int) {
    val viewModel = LocalExplainViewModel.current
    // pagers needs at least as many entries as tabs, or this index lookup fails.
    val items = viewModel.pagers[page].collectAsLazyPagingItems()

    val listState = rememberLazyListState()

    // Spins while the list loads: a spin that outlived the load never let the screen settle
    PullRefresh(rememberPullRefreshState(items.loadState.refresh is LoadState.Loading), { items.refresh() }) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(), state = listState
        ) {
            items(items.itemCount) { index ->
                val item = items[index]
                // Placeholders that are not loaded yet come back as null and are skipped.
                if (item != null) ExplainItem(item)
            }
            addLoadMoreItem(items)
        }
    }
}

@Composable
fun ExplainItem(data: ExplainModel) {
    // The course id comes from the provided view model and becomes part of the detail route.
    val courseId = LocalExplainViewModel.current.courseId
    val navController = GlobalStateProvider.navControllerLocal.current
    // A question opens its detail
    Text(text = data.content, modifier = Modifier.clickable { navController.navigate("${Routes.ROUTE_EXPLAIN_DETAIL}/$courseId/${data.id}") })
}

@ExperimentalPagerApi
@Composable
fun ExplainScreen(courseId: String) {
    // The factory supplies courseId when the view model is first created for this owner. Later
    // calls return the same instance.
    val viewModel = viewModel(
        ExplainViewModel::class.java,
        factory = ExplainViewModel.Factory(courseId)
    )
    // The top bar, one tab and one page per tab
    CompositionLocalProvider(
        LocalExplainViewModel provides viewModel,
        content = ExplainComposables.screenContent
    )
}
