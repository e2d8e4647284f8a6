/*
 * Builds a text-only DslTabLayout inside Compose from a list of TabModel names and registers it
 * with a TabLayoutBinder. The factory hands the layout to the binder, shortens the indicator and
 * scroll animations, and sizes the drawable indicator through dpToPx. It colors the selected tab
 * with the primary color, then adds one padded, centered TextView per model. Selection changes
 * reach onSelectListener as the first selected index.
 */
package com.prinelio.learning.ui.widget

import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.angcyo.tablayout.DslTabLayout
import com.prinelio.learning.R
import app.compose.TabLayoutBinder
import app.compose.TabModel
import app.theme.AppColors
import app.time.dpToPx

@Composable
fun DslTab(
    modifier: Modifier = Modifier,
    itemIsEquWidth: Boolean = false,
    tabPadding: Dp = 40.dp,
    fontSizeSp: Int = 16,
    data: List<TabModel>,
    tabController: TabLayoutBinder,
    onSelectListener: ((position: Int) -> Unit)? = null
) {

    // There is no update block, so later changes to data, colors or the listener never reach a
    // layout that already exists.
    AndroidView(
        factory = { ctx ->
            DslTabLayout(ctx).apply {
                tabController.setTabLayout(this)
                tabIndicatorAnimationDuration = 100
                scrollAnimDuration = 100
                this.itemIsEquWidth = itemIsEquWidth
                tabIndicator.indicatorWidth = dpToPx(24)
                tabIndicator.indicatorHeight = dpToPx(2)
                tabIndicator.indicatorEnableFlow = false
                tabIndicator.indicatorStyle = 2
                tabIndicator.indicatorDrawable = AppCompatResources.getDrawable(context, R.drawable.indicator_bottom_line)
                configTabLayoutConfig {
                    tabSelectColor = AppColors.primary().toArgb()
                    setIndicatorColor(AppColors.textSecondary().toArgb())


                    // Without a listener the callback is never set, and selection changes go
                    // unreported.
                    if (onSelectListener != null) {
                        // Only selectList.first() is forwarded; toIndex, initiative and enable are
                        // ignored.
                        onSelectIndexChange = { toIndex, selectList, initiative, enable -> // 选中成功之后回调
                            onSelectListener(selectList.first())
                        }
                    }
                }

                // Half the padding goes on each side, so together they make the whole tabPadding.
                // Fractional dp is truncated.
                val sidePadding = dpToPx(tabPadding.value.toInt()) / 2
                // 添加item
                repeat(data.size) {
                    // Views are added in list order, so each child's position equals its index in
                    // data.
                    addView(TextView(context).apply {
                        // With the default 40.dp, each side gets dpToPx(40) / 2; an odd pixel
                        // total loses one pixel to integer division.
                        setPadding(sidePadding, 0, sidePadding, 0)
                        text = data[it].name
                        gravity = Gravity.CENTER
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSp.toFloat())
                    })
                }
            }
        },
        modifier = modifier
    )
}

@Composable
fun rememberDslTabController(): TabLayoutBinder {

    return rememberSaveable(
        saver = object : Saver<TabLayoutBinder, Int> {
            // The saved 0 is ignored on restore, which builds a new TabLayoutBinder, so nothing
            // from the old binder survives restoration.
            override fun SaverScope.save(value: TabLayoutBinder): Int? = 0

            override fun restore(value: Int): TabLayoutBinder? = TabLayoutBinder()
        }
    ) {
        TabLayoutBinder()
    }
}
