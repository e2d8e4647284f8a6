/*
 * Shows one of four page states (loading spinner, error with retry, empty notice, or caller
 * content) inside a Box, chosen by a LayoutState value. StateContent picks the branch, and the
 * BoxScope builders draw the loading, error and empty screens as centred columns. toLayoutState
 * turns a paging list's refresh state into that LayoutState, so a Compose paging list can feed
 * StateContent directly.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.theme.AppColors
import com.prinelio.learning.R
import com.prinelio.learning.ui.widget.LayoutState

/**
 * 状态布局容器
 */
@Composable
fun StateContent(
    modifier: Modifier = Modifier,
    layoutState: LayoutState = LayoutState.Success,
    errorImage: Int = R.drawable.ic_net_error,
    emptyImage: Int = R.drawable.ic_nodata,
    errorMsg: String = "加载失败",
    emptyMsg: String = "暂无数据",
    retryButtonText: String = "重试",
    onRetry: () -> Unit = {},
    isScroll: Boolean = true,
    successContent: @Composable () -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Any LayoutState value other than the four handled here renders nothing inside the Box.
        when (layoutState) {
            LayoutState.Loading -> BuildLoadingContent()
            LayoutState.Success -> successContent()
            // Error and empty screens can scroll vertically when isScroll is true, so their
            // fixed-size tips stay reachable in a short container.
            LayoutState.Error -> BuildErrorContent(
                errorImage,
                errorMsg,
                onRetry,
                isScroll,
                retryButtonText,
            )

            LayoutState.Empty -> BuildEmptyContent(emptyMsg, isScroll, emptyImage)
            else -> {} // 其他情况不处理
        }
    }
}

/**
 * BoxScope is the receiver because align(Alignment.Center) is only available inside a Box, which
 * StateContent provides.
 */
@Composable
private fun BoxScope.BuildErrorContent(
    tipsImage: Int,
    errorMsg: String,
    onRetry: () -> Unit,
    isScroll: Boolean = true,
    retryButtonText: String,
) {
    // When isScroll is false, then() adds an empty Modifier and leaves the chain unchanged.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .align(Alignment.Center)
            .then(if (isScroll) Modifier
                .verticalScroll(rememberScrollState())
            else Modifier
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // With width fixed at 188dp and FillWidth, the image height follows the drawable's aspect
        // ratio.
        Image(
            painter = painterResource(id = tipsImage),
            contentDescription = null,
            modifier = Modifier.width(188.dp),
            contentScale = ContentScale.FillWidth,
        )

        columnGap(14.dp)

        Text(text = errorMsg, fontSize = 16.sp, color = AppColors.primaryText())

        columnGap(17.dp)

        // Pressing the button only calls onRetry; reloading and then passing a new layoutState is
        // up to the caller.
        ColorTextButton(
            retryButtonText,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 4.dp),
            onClick = onRetry,
        )
    }
}

/**
 * Same layout as the error screen, but without a retry button.
 */
@Composable
fun BoxScope.BuildEmptyContent(
    emptyMsg: String,
    isScroll: Boolean = true,
    emptyImage: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .align(Alignment.Center)
            .then(if (isScroll) Modifier
                .verticalScroll(rememberScrollState())
            else Modifier
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = emptyImage),
            contentDescription = null,
            modifier = Modifier.width(188.dp),
            contentScale = ContentScale.FillWidth,
        )

        columnGap(14.dp)

        Text(text = emptyMsg, fontSize = 16.sp, color = AppColors.primaryText())

        columnGap(17.dp)
    }
}

@Composable
fun BoxScope.BuildLoadingContent() {
    // The loading screen has no scroll option and always fills and centres in the Box.
    Column(
        modifier = Modifier.fillMaxSize().align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(30.dp),
            strokeWidth = 3.dp,
        )

        columnGap(14.dp)

        Text(text = stringResource(R.string.loading), fontSize = 16.sp, color = AppColors.primaryText())

        columnGap(17.dp)
    }
}

/**
 * PagingItems 状态转换器
 */
fun LazyPagingItems<*>.toLayoutState(): LayoutState {
    // Only the refresh load state is read, so append and prepend failures never change the page
    // state.
    return when (val state = loadState.refresh) {
        is LoadState.Loading -> LayoutState.Success
        is LoadState.Error -> when ((state.error as PagingError).type) {
            PagingError.Companion.ErrorType.Error -> {
                // Items already loaded are kept on screen after a failed refresh. For example,
                // itemCount 5 gives Success, while itemCount 0 gives Error and shows the retry
                // screen.
                if (itemCount > 0) {
                    LayoutState.Success
                } else {
                    LayoutState.Error
                }
            }
            else -> LayoutState.Empty
        }

        is LoadState.NotLoading -> LayoutState.Success
    }
}
