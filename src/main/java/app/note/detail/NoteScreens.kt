/*
 * Shows a course's notes as a paged list that the user can pull to refresh. NoteScreen gets a
 * NoteViewModel for the course from its factory and provides it through LocalNoteViewModel.
 * NotePage must therefore run inside that provider to read the course's pagers; outside it,
 * NotePage falls back to the default model. NotePage collects one pager, turns its refresh state
 * into a LayoutState for StateContent, and draws each loaded NoteModel with NoteItem. NoteItem
 * shows the author, date, title and tags, and on tap opens the note either through the nav
 * controller or in NoteDetailActivity.
 */
package app.note.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.PagingError as LoadMoreException
import app.compose.StateContent
import app.compose.addLoadMoreItem
import app.compose.columnGap
import app.compose.rowGap
import app.theme.AppColors
import app.calravex.UserSession
import app.time.GlobalStateProvider.navControllerLocal as LocalNavController
import coil.compose.AsyncImage
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.NoteModel
import com.prinelio.learning.ui.digitalCourseware.note.NoteDetailActivity
import com.prinelio.learning.ui.learn.note.NoteViewModel
import com.prinelio.learning.ui.learn.note.NoteViewModelFactory
import com.prinelio.learning.ui.widget.LayoutState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

val tabTitles = listOf("共享笔记", "我的笔记")
/**
 * The default is only a fallback for composables used outside a provider, so NotePage should
 * always sit under NoteScreen's CompositionLocalProvider to see the course-specific model.
 */
val LocalNoteViewModel = compositionLocalOf { NoteViewModel("") }

@Composable
fun NotePage(index: Int) {
    val viewModel = LocalNoteViewModel.current
    // The index picks one entry of viewModel.pagers, so it must lie within that list's range.
    val lazyItems: LazyPagingItems<NoteModel> = viewModel.pagers[index].collectAsLazyPagingItems()
    // The refresh indicator follows only the refresh state; loading further pages (append) does
    // not show it.
    val isRefreshing = lazyItems.loadState.refresh is LoadState.Loading
    // The error and empty layouts are chosen only when a refresh failed and no items are loaded;
    // if earlier items remain, the list stays visible as Success.
    val layoutState = if (lazyItems.loadState.refresh is LoadState.Error && lazyItems.itemCount <= 0) {
        val error = (lazyItems.loadState.refresh as LoadState.Error).error as LoadMoreException
        // An ErrorType.Error shows the error layout, whose retry calls refresh; any other error
        // type shows the empty layout.
        if (error.type == LoadMoreException.Companion.ErrorType.Error) LayoutState.Error else LayoutState.Empty
    } else {
        LayoutState.Success
    }
    // Remembered so the scroll position survives recomposition while pages load.
    val lazyListState = rememberLazyListState()
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing),
        onRefresh = { lazyItems.refresh() }
    ) {
        // Pulling to refresh and pressing retry both call refresh, which reloads the paged data
        // from its first page.
        StateContent(
            layoutState = layoutState,
            onRetry = { lazyItems.refresh() }
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState
            ) {
                // Reading lazyItems by index also tells the paging library which item was reached,
                // and that is what starts loading the next page as the user scrolls near the end.
                items(lazyItems.itemCount) { NoteItem(model = lazyItems[it]!!) }
                // Added after the notes and given the same lazyItems, so this footer can follow
                // their append loading.
                addLoadMoreItem(lazyItems)
            }
        }
    }
}

@Composable
fun NoteItem(model: NoteModel) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable {
                // Courseware notes open in their own activity, other notes navigate inside the course
                val coursewareId = model.coursewareId
                if (coursewareId.isNullOrBlank()) {
                    // For example, a courseId of "c1" and an id of "n9" navigate to
                    // "noteDetail/c1/n9".
                    navController.navigate("noteDetail/${model.courseId}/${model.id}")
                } else {
                    NoteDetailActivity.start(context, model.id)
                }
            },
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .background(AppColors.background())
                .padding(horizontal = 16.dp, vertical = 7.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar URL is looked up by the author's loginId; if loading fails, the default
            // head drawable is shown instead.
            AsyncImage(
                model = UserSession.getAvatarUrl(model.loginId),
                modifier = Modifier
                    .size(35.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                error = painterResource(id = R.drawable.ic_default_head),
                contentDescription = null
            )
            rowGap(9.dp)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = model.createUsername, color = AppColors.titleColor(), fontSize = 15.sp)
                Text(text = "发表于${model.createDate}", color = AppColors.dateColor(), fontSize = 12.sp)
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 11.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The title is stored as HTML, so fromHtml with flag 0 turns it into plain text, and
            // trim removes surrounding whitespace; a blank result is replaced by the placeholder
            // text.
            val title = (HtmlCompat.fromHtml(model.title, 0)).trim()
            Text(
                text = "标题：${if (title.isBlank()) "无" else title}",
                color = AppColors.titleColor(),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            val tagList = model.tagList
            // The tags are joined with a separator between them and none after the last one; for
            // example, ["a", "b", "c"] becomes "a、b、c". A null or empty list leaves the buffer
            // empty, so the placeholder is used.
            val tagString = StringBuffer()
            tagList?.forEachIndexed { index, s ->
                tagString.append(s)
                if (index != tagList.lastIndex) {
                    tagString.append("、")
                }
            }
            if (tagString.isEmpty()) {
                tagString.append("无")
            }
            columnGap(11.dp)
            Text(
                text = "标签：$tagString",
                color = AppColors.tagColor(),
                fontSize = 16.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@ExperimentalPagerApi
@Composable
fun NoteScreen(courseId: String) {
    // viewModel() scopes the model to the current owner, so the factory runs only when the model
    // is first created; later compositions in the same owner reuse that instance.
    val mNoteViewModel: NoteViewModel = viewModel(factory = NoteViewModelFactory(courseId))
    CompositionLocalProvider(LocalNoteViewModel provides mNoteViewModel) {
        // Only the first pager is shown on this screen.
        NotePage(index = 0)
    }
}
