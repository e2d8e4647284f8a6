/*
 * Places a composable at the parent's top, offset down by statusBarHeight, with its start and end
 * linked to the parent's edges.
 */
package app.profile

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class BelowStatusBarConstraint(
    private val statusBarHeight: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, margin = statusBarHeight)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
