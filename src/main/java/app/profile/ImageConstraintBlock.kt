/*
 * Constraint block that centers an element horizontally in its parent and pins its top to the
 * reference's bottom.
 */
package app.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ImageConstraintBlock(private val topImgRef: ConstrainedLayoutReference, private val bottomPadding: Int) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // bottomPadding is negated, so a value of 20 becomes a -20.dp margin.
            top.linkTo(topImgRef.bottom, margin = (-bottomPadding).dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
