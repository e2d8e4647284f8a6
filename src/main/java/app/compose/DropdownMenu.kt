/*
 * A two-level dropdown menu: a 40dp header row toggles an expanded flag, and while expanded a
 * full-screen overlay shows first-level entries beside the second-level entries that MenuSource
 * gives for the current first-level pick. The selections, title text, title color, expanded flag
 * and default first-level entry are shared as composition locals that DropdownMenuBox provides and
 * MenuColumn reads, so MenuColumn only works inside that provider. Picking a second-level item, or
 * the default first-level item, closes the menu, rewrites the header title and passes both
 * selections to onItemClick. MenuItem draws one clickable row.
 */
package app.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.Dimens
import app.time.dpToPx
import app.time.pxToDp
import com.prinelio.learning.R
import com.prinelio.learning.ui.widget.FullScreenLayout

/**
 * These defaults are only used when no provider is present; DropdownMenuBox supplies its own
 * saveable states.
 */
val LocalSelectItem1 = compositionLocalOf { mutableStateOf("") }
val LocalSelectItem2 = compositionLocalOf { mutableStateOf("") }

val LocalTitle = compositionLocalOf { mutableStateOf("") }

/**
 * Stored as an ARGB Int rather than a Color so it can be kept with rememberSaveable.
 */
val LocalTitleColor = compositionLocalOf { mutableStateOf(-1) }

val LocalMenuExpand = compositionLocalOf { mutableStateOf(false) }

/**
 * A plain string, not a state, so readers see the value captured when the provider was set up.
 */
val LocalDefaultFirst = compositionLocalOf { "" }


/**
 * isExpand can be passed in by the caller to open or close the menu from outside; it defaults to a
 * saveable false.
 */
@Composable
fun DropdownMenuBox(
    modifier: Modifier = Modifier,
    secondaryData: MenuSource,
    defaultFirstData: String? = null, // 支持默认一级选中
    titleFontSize: TextUnit = 14.sp,
    onItemClick: (String, String) -> Unit,
    isExpand: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) },
    leadingIcon: @Composable ()-> Unit = {}
) {
    // With no defaultFirstData the first menu1 entry becomes the default, so menu1 must not be
    // empty or this throws.
    val defaultFirst = defaultFirstData ?: secondaryData.menu1[0]
    // Each value is remembered once with rememberSaveable, so it survives recreation, but later
    // changes to defaultFirstData do not reset it.
    CompositionLocalProvider(
        LocalDefaultFirst provides rememberSaveable { defaultFirst },
        LocalTitle provides rememberSaveable { mutableStateOf(defaultFirst) },
        LocalSelectItem1 provides rememberSaveable {
            mutableStateOf(
                defaultFirst
            )
        },
        LocalSelectItem2 provides rememberSaveable { mutableStateOf("") },
        LocalTitleColor provides rememberSaveable { mutableStateOf(AppColors.defaultTextColor.toArgb()) },
        LocalMenuExpand provides isExpand
    ) {
        val isMenuExpand = LocalMenuExpand.current
        val windowOffsetY = remember { mutableStateOf(0f) }
        // The overlay's top offset is the header's top in the root plus its 40dp height in pixels,
        // e.g. header at 300px with dpToPx(40) = 120 gives 420px, just below the header.
        Column(modifier =
            modifier.onGloballyPositioned { coordinates ->
                windowOffsetY.value = coordinates.positionInRoot().y + dpToPx(40)
            }){
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { isMenuExpand.value = !isMenuExpand.value }
                    .height(40.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingIcon.invoke()
                rowGap(Dimens.screenPadding)
                Text(
                    LocalTitle.current.value,
                    color = Color(LocalTitleColor.current.value),
                    fontSize = titleFontSize,
                    overflow = TextOverflow.Ellipsis, maxLines = 1
                )
                rowGap(6.dp) //组件间距
                Image(

                    painter = painterResource(id = if (isMenuExpand.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp, 8.dp)
                )
            }
        }
        if (isMenuExpand.value) {
            // When defaultFirstData is given it is put in front of the menu1 entries, so it shows
            // as the first option; otherwise menu1[0] already plays that role.
            val list = secondaryData.menu1.toMutableList()
            if (defaultFirstData != null) {
                list.add(0, defaultFirstData)
            }
            FullScreenLayout {

                Box(
                    modifier = Modifier
                        .composed {
                            // Tapping anywhere in the overlay outside an item closes the menu,
                            // with no ripple; the menu items handle their own clicks first.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,  // 关闭点击效果
                                onClick = {
                                    isMenuExpand.value = false

                                }
                            )
                        }
                        .padding(top = pxToDp(windowOffsetY.value))
                ) {
                    Column {
                        Row(verticalAlignment = Alignment.Top) {
                            MenuColumn(
                                isSecondary = false,
                                list = list,
                                onItemClick = onItemClick
                            )
                            // The second column is rebuilt from the current first-level selection,
                            // so it changes as soon as a first-level item is tapped.
                            MenuColumn(
                                isSecondary = true,
                                list = secondaryData.getMenu2(LocalSelectItem1.current.value),
                                onItemClick = onItemClick
                            )
                        }
                        // Fills the space below the two columns with the surface color, at least
                        // 200dp tall.
                        Surface(
                            Modifier
                                .fillMaxSize()
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 200.dp),
                            color = AppColors.surfaceColor,
                            content = {},
                        )
                    }
                }
            }
        }
        // Enabled only while expanded, so Back closes the menu instead of leaving the screen.
        BackHandler(isMenuExpand.value) {
            isMenuExpand.value = false
        }
    }
}

@Composable
fun RowScope.MenuColumn(
    isSecondary: Boolean = false,
    list: List<String>,
    onItemClick: (String, String) -> Unit
) {
    // Each column is a quarter of the screen height and scrolls past that, e.g. an 800dp screen
    // gives 200dp, room for five 40dp rows.
    val menuHeight = (LocalConfiguration.current.screenHeightDp / 4.0f).dp
    val selectItem1 = LocalSelectItem1.current

    val selectItem2 = LocalSelectItem2.current
    val menuExpand = LocalMenuExpand.current
    val title = LocalTitle.current
    val defaultFirst = LocalDefaultFirst.current
    val titleColor = LocalTitleColor.current
    // The first column marks selectItem1 as selected and the second marks selectItem2, by plain
    // string equality.
    val selectedItem = if (!isSecondary) selectItem1.value else selectItem2.value
    Column(
        modifier = Modifier
            .weight(1.0f)
            .background(if (isSecondary) AppColors.selectedBackground else Color.White)
            .height(menuHeight)
            .verticalScroll(rememberScrollState())
    ) {
        for (item in list) {
            val isSelected = selectedItem == item
            MenuItem(item, isSelected, isSecondary) {
                if (!isSecondary) {
                    // A non-default first-level pick only updates the second column; the menu
                    // stays open and no callback fires until a second-level item is chosen.
                    selectItem1.value = item
                    // The default entry needs no second level, so it closes at once, clears the
                    // second selection and restores the default title color.
                    if (item == defaultFirst) {
                        menuExpand.value = false
                        titleColor.value = AppColors.defaultTextColor.toArgb()
                        title.value = item
                        selectItem2.value = ""
                        onItemClick.invoke(selectItem1.value, selectItem2.value)
                    }
                } else {
                    selectItem2.value = item
                    menuExpand.value = false
                    // The title joins both levels with a space, e.g. "Math" and "Algebra" give
                    // "Math Algebra".
                    title.value = "${selectItem1.value} ${selectItem2.value}"
                    // The title is highlighted only when the first level is not the default entry.
                    titleColor.value = if (selectItem1.value == defaultFirst)
                        AppColors.defaultTextColor.toArgb() else {
                        AppColors.highlightTextColor.toArgb()
                    }
                    onItemClick.invoke(selectItem1.value, selectItem2.value)
                }

            }
        }
    }
}

@Composable
fun MenuItem(
    text: String, isSelect: Boolean = false, isSecondary: Boolean = false, onclick: () -> Unit
) {
    // Only unselected first-level items are white; selected ones and every second-level item use
    // selectedBackground, matching the second column's own background.
    val backgroundColor = if (!isSecondary && !isSelect) {
        //非二级默认颜色
        Color.White
    } else {
        AppColors.selectedBackground
    }
    // clickable comes before height and fillMaxWidth, so the whole 40dp row is the touch target,
    // and wrapContentSize puts the text at the start, centered vertically.
    Box(
        modifier = Modifier
            .background(backgroundColor)
            .clickable {
                onclick.invoke()
            }
            .height(40.dp)
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = Dimens.screenPadding),
            color = if (!isSelect) AppColors.defaultTextColor else AppColors.selectedTextColor,
            fontSize = 14.sp
        )
    }
}
