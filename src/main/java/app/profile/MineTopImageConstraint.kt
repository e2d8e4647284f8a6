/*
 * Centers a composable horizontally in the parent and places it vertically between mineRef's
 * bottom and a point bottomPadding above topImgRef's bottom.
 */
package app.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MineTopImageConstraint(
    private val mineRef: ConstrainedLayoutReference,
    private val topImgRef: ConstrainedLayoutReference,
    private val bottomPadding: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(mineRef.bottom)
            // bottomPadding is a plain Int converted to dp here, so 16 leaves a 16.dp gap above
            // topImgRef's bottom edge.
            bottom.linkTo(topImgRef.bottom, margin = bottomPadding.dp)
        }
    }
}
