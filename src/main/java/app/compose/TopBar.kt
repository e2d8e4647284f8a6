/*
 * Draws a white top bar below the status bar, laid out in a ConstraintLayout inside a padded Row.
 * At the start is either a back button or the caller's leading content, then a one-line centered
 * title, then optional trailing content at the end. The back button shares one
 * MutableInteractionSource between its clickable and a pressed-state read, so pressing changes the
 * icon tint. A click on it runs BackClickAction with the given onBack and navController. The
 * status bar height from WindowInsetsUtils is converted to dp and added as extra top padding.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.core.widgets.Optimizer
import androidx.navigation.NavController
import app.common2.WindowInsetsUtils
import com.prinelio.learning.R

/**
 * Reads the State's current value; in AppTopBar this reads the collected pressed state, so the
 * tint recomposes with it.
 */
fun State<Boolean>.isPressed(): Boolean {
    return value
}

@Composable
fun AppTopBar(
    navController: NavController? = null,
    title: String,
    backIconRes : Int? = null,
    backIconSize: Dp? = null,
    onBack: (() -> Unit)? = null,
    leadingContent: @Composable() (() -> Unit)? = null,
    trailingContent: @Composable() (() -> Unit)? = null
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    // The helper's result goes through toDp, so it is treated as pixels; it becomes top padding
    // that keeps the content below the status bar.
    val statusHeight = with(density) { WindowInsetsUtils.getStatusBarHeight(context).toDp() }

    // Padding stacks: the top inset is 10dp plus statusHeight, the bottom 10dp, and each side
    // 15dp.
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 0.dp)
            .padding(bottom = 10.dp)
            .padding(top = 10.dp)
            .padding(top = statusHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        val iconSize = 24.dp
        // Null arguments fall back to a 24dp size and the built-in back drawable.
        val computedBackIconSize = backIconSize ?: iconSize
        val computedBackIconRes = backIconRes ?: R.drawable.icon_back

        // Remembered so the same source survives recomposition; the clickable below emits presses
        // into it, and collectIsPressedAsState reads them back.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed = interactionSource.collectIsPressedAsState().isPressed()

        // Translucent white tint while pressed, black otherwise.
        val backImage = if (isPressed) Color(0x80FFFFFF) else Color.Black

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(),
            optimizationLevel = Optimizer.OPTIMIZATION_STANDARD
        ) {
            // leadingImageRef is used only when the default back button is drawn, and
            // trailingImageRef only when trailingContent is given.
            val (leadingImageRef, contentRef, trailingImageRef) = createRefs()

            if (leadingContent != null) {
                // Custom leading content fully replaces the back button. No constraints or click
                // handling are applied to it here, so any back action must come from that content
                // itself.
                leadingContent()
            } else {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .constrainAs(leadingImageRef, StartTopBottomConstraint)
                        .composed {
                            // indication = null removes the ripple, leaving the tint as the only
                            // press feedback; the click runs a fresh BackClickAction built from
                            // the current onBack and navController.
                            clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = BackClickAction(onBack, navController)
                            )
                        },
                ) {
                    Image(
                        modifier = Modifier
                            .size(computedBackIconSize)
                            .align(Alignment.Center),
                        painter = painterResource(id = computedBackIconRes),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                        colorFilter = ColorFilter.tint(backImage)
                    )
                }
            }

            // The title box spans the full width and is centered by all four links, so the title
            // stays centered whatever sits at the start or end; those elements are laid out over
            // it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(contentRef, FillWidthConstraint)
            ) {
                // Fixed 180dp width, one line, with an ellipsis, so longer titles are cut off.
                Text(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(180.dp),
                    text = title,
                    color = colorResource(id = R.color.color333333),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Trailing content is wrapped in a Box pinned to the end; when it is null, nothing is
            // drawn there.
            if (trailingContent != null) {
                Box(
                    modifier = Modifier
                        .constrainAs(trailingImageRef, EndTopBottomConstraint)
                ) {
                    trailingContent()
                }
            }
        }
    }
}
