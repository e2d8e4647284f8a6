/*
 * Places a composable at the parent's top, horizontally centered; with no width set, it keeps its
 * own size rather than stretching.
 */
package app.profile

import androidx.constraintlayout.compose.ConstrainScope

object ParentFillConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
