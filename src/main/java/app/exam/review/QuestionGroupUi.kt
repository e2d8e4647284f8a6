/*
 * Renders a screen that lists question groups as cards under a top bar, inside a pull-to-refresh
 * wrapper. QuestionGroupScreen passes its state to QuestionGroupContent. That composable turns the
 * error flag and the list into a layout state and, when a list exists, lays out one
 * QuestionGroupItemCard per item in a lazy column. Each card shows an icon, a title and content
 * rows, with a column of QuestionButtons drawn over its top end. A button click sends the card's
 * item and that button's type up through onButtonClick. onRetry serves both pull-to-refresh and
 * the state container's retry, so both gestures run the same caller code.
 */
package app.exam.review

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.AppTopBar
import app.compose.ColorTextButton
import app.compose.StateContent
import app.compose.columnGap
import app.compose.lazyItemGap
import app.compose.rowGap
import com.google.accompanist.swiperefresh.SwipeRefresh as RefreshSwipe
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState as rememberRefreshSwipeState
import app.theme.AppColors
import app.time.GlobalStateProvider.navControllerLocal

import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.QuestionGroupItem
import com.prinelio.learning.model.teaching.QuestionGroupItemButtonType
import com.prinelio.learning.ui.widget.LayoutState

/**
 * Picks one of three renderings in a fixed order. A drawable wins whenever imageRes is not the -1
 * default. Otherwise isSingleColor selects a rounded TextButton, and false selects
 * ColorTextButton. The image branch draws only the picture: text, colors, modifier, enable state
 * and onclick are all unused there.
 */
@Composable
private fun  QuestionButton(
    modifier: Modifier = Modifier,
    text:String,
    backgroundColor: Color = Color.White,
    isSingleColor: Boolean = true,
    fontSize: TextUnit = 14.sp,
    textColor: Color = Color.White,
    isEnable: Boolean = true,
    border: BorderStroke? = BorderStroke(0.dp, Color.Transparent),
    @DrawableRes imageRes: Int = -1,
    onclick:()->Unit ={}
) {
    if (imageRes != -1){
        Image(
            painter = painterResource(imageRes),contentDescription = null)
    } else if(isSingleColor){
        // The caller's modifier comes before the fixed 32 by 96 dp size, so a size set by the
        // caller takes precedence. In the ColorTextButton branch the order is reversed, so the
        // fixed 30 by 80 dp always applies.
        TextButton(
            onClick = onclick,
            modifier = modifier
                .then(Modifier.height(32.dp).width(96.dp)),
            enabled = isEnable,
            shape = RoundedCornerShape(16.dp),
            border = border,
            colors = ButtonDefaults.textButtonColors(backgroundColor = backgroundColor),
            contentPadding = PaddingValues()
        ) {
            Text(
                text = text,
                color = textColor,
                fontSize = fontSize
            )
        }
    } else {
        ColorTextButton(
            text = text,
            modifier = Modifier
                .height(30.dp)
                .width(80.dp)
                .then(modifier),
            fontSize = fontSize,
            roundSize = 5.dp,
            onClick = onclick
        )
    }
}

/**
 * The Box stacks the content row and the button column in the same space. The buttons are
 * therefore drawn over the right side of the card, not laid out beside it.
 */
@Composable
private fun QuestionGroupItemCard(item: QuestionGroupItem, onButtonClick:(item: QuestionGroupItem,type:QuestionGroupItemButtonType)->Unit) {
    Box(
        modifier =  Modifier.height(IntrinsicSize.Min)
    ){
        // Modifier order matters here. The 16 dp horizontal padding before clip and background
        // becomes an outer margin around the white rounded card. The vertical, start and end
        // paddings after background become inner spacing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(vertical = 10.dp)
                .padding(start = 12.dp, top = 0.dp, end = 9.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ){
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Image(
                            painter = painterResource(id =  item.icon),
                            contentDescription = null,
                            modifier = Modifier.size(17.dp)
                        )
                        rowGap(width = 3.dp)
                        // Limiting the title to 70 percent of the row width makes long titles end
                        // in an ellipsis on one line, short of the area where the buttons sit.
                        Text(
                            text = item.title,
                            modifier = Modifier.fillMaxWidth(fraction = 0.7f),
                            color = AppColors.titleTextColor(),
                            fontSize = 16.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    for (content in item.contents) {
                        columnGap(height =  3.dp)
                        // Every content row has a fixed 250 dp width regardless of screen size.
                        Row(// 每条内容
                            modifier = Modifier.width(250.dp),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ){
                            // Title and value are each optional, and a null one is simply skipped.
                            // A content with both null still adds its 3 dp gap and an empty row.
                            content.title?.let {
                                Text(
                                    text = it,
                                    color = content.titleColor,
                                    fontSize = 14.sp
                                )
                            }
                            content.value?.let {
                                Text(
                                    text = it,
                                    color = content.valueColor,
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }
                }
            }

        }
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd).padding(start = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 6 dp gap follows every button, including the last one.
            for (button in item.buttons) {
                QuestionButton(
                    text = button.text,
                    backgroundColor = button.backgroundColor,
                    isSingleColor = button.isSingleColor,
                    textColor = button.textColor,
                    isEnable = button.isEnable,
                    border  = button.border,
                    imageRes = button.imageRes,
                    onclick = { onButtonClick.invoke(item, button.buttonType) }
                )
                columnGap(height = 6.dp)
            }
        }
    }
}

@Composable
private fun QuestionGroupContent(
    isShowError: Boolean,
    list: List<QuestionGroupItem>?,
    onButtonClick: (QuestionGroupItem, type: QuestionGroupItemButtonType) -> Unit,
    onRetry: () -> Unit
) {
    // The error flag takes priority over the list. Empty is chosen only for a non-null, empty
    // list. A null list without error counts as Success, but list?.let below then draws nothing.
    // For example, isShowError false with list null gives a blank Success area.
    StateContent(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.color_f7f8ff)),
        layoutState = if (isShowError) LayoutState.Error
        else if (list != null && list.isEmpty()) LayoutState.Empty
        else LayoutState.Success,
        onRetry = onRetry,
    ) {
        list?.let {
            LazyColumn {
                // The leading 16 dp item spaces the first card from the top. Each card is followed
                // by its own 16 dp gap, so spacing stays even down to the end of the list.
                item {
                    lazyItemGap(16.dp)
                }
                // Items have no key, so cards are identified by their position in the list.
                items(list) { it ->
                    QuestionGroupItemCard(
                        it,
                        onButtonClick
                    )
                    lazyItemGap(16.dp)
                }
            }

        }
    }
}

@Composable
fun QuestionGroupScreen(
    title:String,
    onRetry: () -> Unit,
    list: List<QuestionGroupItem>?,
    isShowError:Boolean,
    isRefreshing:Boolean,
    onButtonClick: (QuestionGroupItem, type: QuestionGroupItemButtonType) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The navigation controller comes from the navControllerLocal composition local, which
        // must be provided above this screen.
        AppTopBar(navController =  navControllerLocal.current,title = title)

        // The spinner follows the isRefreshing value passed in. A swipe only calls onRetry, so the
        // indicator stays visible until the caller passes false again.
        RefreshSwipe (
            state = rememberRefreshSwipeState(isRefreshing),
            onRefresh = onRetry
        ){
            QuestionGroupContent(
                isShowError = isShowError,
                list = list,
                onButtonClick = onButtonClick,
                onRetry = onRetry,
            )
        }
    }
}
