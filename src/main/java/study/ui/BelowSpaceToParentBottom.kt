/*
 * Constrains an item to sit below the spacer reference and above the parent's bottom, spanning the
 * parent horizontally.
 */
package study.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.compose.linkStartEndToParent

internal class BelowSpaceToParentBottom(
    private val spaceRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    // invoke 操作符对象：ConstrainScope 约束块
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(spaceRef.bottom)
        scope.linkStartEndToParent()
        // With both top and bottom linked, a wrap-content item is centred vertically between the
        // spacer and the parent bottom.
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
