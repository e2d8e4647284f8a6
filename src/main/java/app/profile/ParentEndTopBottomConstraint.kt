/*
 * Pins a composable to the parent's end, vertically centered between the parent's top and a point
 * 10 dp above its bottom.
 */
package app.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ParentEndTopBottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom, margin = 10.dp)
        }
    }
}
