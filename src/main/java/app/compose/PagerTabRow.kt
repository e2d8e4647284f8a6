/*
 * Wraps the Material TabRow for an accompanist pager. The selected index follows
 * pagerState.currentPage, ripples are switched off and the divider is empty. The caller's tabs
 * lambda supplies the tab composables. The indicator is a bar of fixed width that
 * widthTabIndicatorOffset centres under the current tab. It animates the tab's left edge and width
 * over 250ms and derives the side padding from the difference between the tab width and the bar
 * width.
 */
package app.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Dimens
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TabRow(pagerState: PagerState, background: Color = Color.White, height: Dp = 35.dp, tabs: @Composable () -> Unit) {
    // A null ripple configuration turns ripples off inside this row.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // The modifier paints `background` before the horizontal screen padding, while the row's
        // own surface is fixed to white. With a non-white background, only the padded side strips
        // show that colour. pagerState.currentPage must be a valid index into tabPositions, so the
        // pager needs no more pages than there are tabs.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .background(background)
                .padding(horizontal = Dimens.screenPadding, vertical = 0.dp)
                .height(height),
            backgroundColor = Color.White,
            contentColor = AppColors.instance.tabContentColor(),
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.widthTabIndicatorOffset(
                        currentTabPosition = tabPositions[pagerState.currentPage],
                        width = 24.dp
                    )
                )
            },
            divider = {},
            tabs = tabs,
        )

    }
}

/**
 * Worked example: a tab with left = 100dp and width = 80dp, and a bar width of 24dp. The offset is
 * 100dp and the padding is (80 − 24) / 2 = 28dp on each side. The bar then spans 128dp to 152dp,
 * centred on 140dp, which is 100dp + 40dp.
 */
fun Modifier.widthTabIndicatorOffset(currentTabPosition: TabPosition, width: Dp): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // The name and value only feed layout-inspector tooling and have no effect on layout.
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // 插值动画，让tabIndicator动的更平滑
    val currentTabWidthAnimate =
        animateDpAsState(targetValue = currentTabPosition.width, tween(250, 0, FastOutSlowInEasing))
    // Both animations use the same duration and easing, so the bar's offset and centring padding
    // stay in step throughout a tab change.
    val indicatorOffsetAnimate =
        animateDpAsState(targetValue = currentTabPosition.left, tween(250, 0, FastOutSlowInEasing))

    // fillMaxWidth 后用 wrapContentSize 贴左下对齐，再用 offset 移到当前 tab 的起点，
    // 最后通过 padding 把指定宽度的指示器放到 tab 中点
    this
        .fillMaxWidth()
        .wrapContentSize(align = Alignment.BottomStart, unbounded = false)
        .offset(x = indicatorOffsetAnimate.value, y = 0.dp)
        .padding(
            horizontal = (currentTabWidthAnimate.value - width) / 2,
            vertical = 0.dp
        )
        .width(width)
}
