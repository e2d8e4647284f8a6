/*
 * Pins a composable to the parent's top and start and stretches its width up to editInfoRef's
 * start, so it ends where that element begins.
 */
package app.profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EditInfoWidthConstraint(
    private val editInfoRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            // Without fillToConstraints, this end link would only center the item between the two
            // anchors.
            end.linkTo(editInfoRef.start)
            // Width fills the span up to editInfoRef.start.
            width = Dimension.fillToConstraints
        }
    }
}
