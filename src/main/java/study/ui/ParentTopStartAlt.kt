/*
 * Stateless block that pins an item to the parent's top-start corner, the same way
 * TopStartToParent does.
 */
package study.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentTopStartAlt : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
