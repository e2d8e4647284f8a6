/*
 * Constraint block linking all four sides to the parent, centering the element within it.
 */
package app.compose

import androidx.constraintlayout.compose.ConstrainScope

val FillWidthConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
}
