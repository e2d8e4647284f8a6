/*
 * Stateless object that links an item's top and start to the parent's top and start, placing it at
 * the top-start corner.
 */
package study.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartToParent : (ConstrainScope) -> Unit {
    // invoke 操作符对象：ConstrainScope 约束块
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
