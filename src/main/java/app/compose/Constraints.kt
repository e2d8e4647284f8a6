/*
 * ConstraintLayout scope helpers linking edges to the parent per axis; centerToParent applies both
 * axes to center the composable.
 */
package app.compose

import androidx.constraintlayout.compose.ConstrainScope

fun ConstrainScope.linkStartEndToParent() {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

fun ConstrainScope.linkTopBottomToParent() {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}

fun ConstrainScope.centerToParent() {
    linkTopBottomToParent()
    linkStartEndToParent()
}
