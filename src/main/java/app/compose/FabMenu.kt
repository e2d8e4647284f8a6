/*
 * Draws a round menu button that opens and closes a column of item buttons over a dimmed overlay.
 * FabMenu animates from the caller's toState. Nothing moves unless the caller passes each
 * stateChanged value back in as toState. Alpha and rotation both come from that transition. While
 * alpha is above zero, the overlay and the item column are composed, and both fade with it. The
 * back key, a button tap and an overlay tap each ask for the opposite of the transition's current
 * state.
 */
package app.compose

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppColors

/**
 * Draws a 48dp circular icon that fades with the alpha it is given. A tap only passes the item to
 * onFabItemClicked and does not change the menu state here.
 */
@Composable
fun FabItemButton(
    item: ExpandState,
    alpha: Float,
    onFabItemClicked: (ExpandState) -> Unit,
) {

    Image(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .alpha(alpha)
            .clickable {

                onFabItemClicked(item)

            },
        painter = painterResource(id = item.iconRes),
        contentDescription = null,
    )
}

@Composable
fun FabMenu(
    fabIconRes: Int,
    items: List<ExpandState>,
    toState: NavItemState,
    padding: PaddingValues = PaddingValues(end = 7.dp, bottom = 21.dp),
    stateChanged: (NavItemState) -> Unit,
    onFabItemClicked: (ExpandState) -> Unit
) {


    // The target follows toState, but currentState only catches up when the animation ends. The
    // toggles below read currentState, so a tap made while the menu is expanding from COLLAPSED
    // asks for EXPANDED again.
    val transition = updateTransition(targetState = toState, label = null)


    // Fades between 0 and 1 over 100 ms. At exactly 0 the overlay and items leave composition.
    val alpha by transition.animateFloat(
        transitionSpec = {
            tween(100)
        },
        targetValueByState = {
            if (it == NavItemState.EXPANDED) 1f else 0f
        },
        label = "alpha"
    )
    // Springs the main icon to 45 degrees when expanded and back to 0 when collapsed.
    val rotation by transition.animateFloat(
        transitionSpec = {
            spring()
        },
        targetValueByState = {
            if (it == NavItemState.EXPANDED) 45f else 0f
        },
        label = "rotation"
    )


    // Enabled only while toState is EXPANDED, so the back key is taken only when the menu is open.
    BackHandler(toState == NavItemState.EXPANDED) {
        stateChanged(
            if (transition.currentState == NavItemState.EXPANDED) NavItemState.COLLAPSED
            else NavItemState.EXPANDED
        )
    }

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // rFabIcon pins the main button to the parent's bottom-end corner, and rSheet places the
        // item column above it.
        createRefs().let { (rFabIcon, rSheet) ->
            Image(
                modifier = Modifier
                    .rotate(rotation)
                    .size(55.dp)
                    .clip(CircleShape)
                    .clickable {
                        stateChanged(
                            if (transition.currentState == NavItemState.EXPANDED) NavItemState.COLLAPSED
                            else NavItemState.EXPANDED
                        )
                    }
                    .constrainAs(rFabIcon) {
                        // The end padding is read as if the layout ran left to right, so the
                        // default PaddingValues(end = 7.dp) gives a 7dp margin.
                        end.linkTo(parent.end, margin = padding.calculateEndPadding(LayoutDirection.Ltr))
                        bottom.linkTo(parent.bottom, padding.calculateBottomPadding())
                    },
                painter = painterResource(id = fabIconRes),
                contentDescription = null
            )
            // The overlay is composed after the main button, so it fills the screen above it. Taps
            // there reach this toggle instead.
            if (alpha != 0f) {
                // Dimmed overlay behind the open menu; tapping it toggles the menu
                Box(
                    Modifier
                        .fillMaxSize()
                        .alpha(alpha)
                        .background(AppColors.overlay)
                        .composed {
                            // Inside composed, remember keeps one interaction source for the
                            // overlay. Passing indication = null turns off the full-screen ripple.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                stateChanged(
                                    if (transition.currentState == NavItemState.EXPANDED) NavItemState.COLLAPSED
                                    else NavItemState.EXPANDED
                                )
                            }
                        }
                )
            }
            if (alpha != 0f) {
                Column(
                    Modifier.constrainAs(rSheet) {
                        // The column's bottom meets the button's top and is centred on its width.
                        // Items are aligned to its end.
                        bottom.linkTo(rFabIcon.top)
                        end.linkTo(rFabIcon.end)
                        start.linkTo(rFabIcon.start)
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // Items stack top to bottom in list order. Each one, the last included, is
                    // followed by a 6dp spacer, so a 6dp gap also sits above the main button.
                    items.forEach {
                        FabItemButton(it, alpha, onFabItemClicked)
                        Spacer(modifier = Modifier.height(6.dp))
                    }
                }
            }
        }

    }
}
