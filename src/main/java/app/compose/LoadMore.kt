/*
 * Renders the footer of a paged list or grid from its paging append state. addLoadMoreItem (for
 * lists) and loadMore (for grids) read loadState.append. While it is loading, they add a
 * LoadingIndicator item. On an error that is a PagingError, they add ShowLoadMoreStatus with a
 * callback that calls retry() on the same LazyPagingItems. Any other append state adds no footer.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.theme.AppColors
import logging.Logger
import app.time.selectByFlag

@Composable
fun ShowLoadMoreStatus(isNoMore: PagingError, modifier: Modifier = Modifier, onClickRetry:() -> Unit) {
    // True only for the NoMore error type; it picks the message and decides whether the text can
    // be tapped.
    val boolean = isNoMore.type == PagingError.Companion.ErrorType.NoMore
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val tips = selectByFlag("没有更多内容了", "加载失败，点击重试", boolean)
        var mModifier = modifier.align(Alignment.Center)
        // Every other PagingError type makes the text clickable, so the retry callback is
        // reachable only for failures and never for the end-of-list case.
        if(!boolean) mModifier = mModifier.clickable(onClickRetry)
        Text(tips, modifier = mModifier, color = AppColors.palette.hintTextColor(), fontSize = 11.sp)
    }
}
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(modifier = Modifier.align(Alignment.Center) , horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            Text("加载中...", color = AppColors.palette.hintTextColor(), fontSize = 14.sp)
        }

    }
}


fun LazyListScope.addLoadMoreItem(lazyCourseItems: LazyPagingItems<*>) {
    // 底部加载更多
    when (val append = lazyCourseItems.loadState.append) {
        is LoadState.Loading -> {
            // The indicator is a separate lazy item, added only while append is Loading, so it
            // goes away on the next state change.
            item { LoadingIndicator() }
        }

        is LoadState.Error -> {
            // Errors that are not a PagingError are only logged; no footer or retry control
            // is shown for them.
            Logger.w("有错误 " + lazyCourseItems.loadState.append)
            (append.error as? PagingError)?.let {
                item {
                    ShowLoadMoreStatus(it) {
                        lazyCourseItems.retry()
                    }
                }

            }
        }

        else -> {}
    }
}
fun LazyGridScope.loadMore(lazyCourseItems: LazyPagingItems<*>, span: GridItemSpan) {
    // Pads a partly filled last row: with 7 items and a currentLineSpan of 2, 7 % 2 = 1, so a
    // 1dp-high filler takes one cell ahead of any footer.
    if (lazyCourseItems.itemCount % span.currentLineSpan != 0) {
        item {
            Box(modifier = Modifier.padding()  .fillMaxWidth() .height(1.dp))
        }
    }
    // 底部加载更多
    when (val append = lazyCourseItems.loadState.append) {
        is LoadState.Loading -> {
            // The span lambda returns the span that was passed in, so the footer covers that span
            // rather than a single cell.
            item (span = { span }){ LoadingIndicator() }
        }

        is LoadState.Error -> {
            // As in the list version, an error that is not a PagingError is only logged and gets
            // no footer.
            Logger.w("有错误 " + lazyCourseItems.loadState.append)
            (append.error as? PagingError)?.let {
                item(span = { span }) {
                    ShowLoadMoreStatus(it) {
                        lazyCourseItems.retry()
                    }
                }

            }
        }

        else -> {}
    }
}
