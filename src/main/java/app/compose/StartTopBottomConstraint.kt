/*
 * Constraint block pinning an element to the parent's start, vertically centered.
 */
package app.compose

import androidx.constraintlayout.compose.ConstrainScope

val StartTopBottomConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    bottom.linkTo(parent.bottom)
}
