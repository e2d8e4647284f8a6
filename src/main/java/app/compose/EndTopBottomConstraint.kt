/*
 * Constraint block pinning an element to the parent's end, vertically centered.
 */
package app.compose

import androidx.constraintlayout.compose.ConstrainScope

val EndTopBottomConstraint: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
    top.linkTo(parent.top)
}
