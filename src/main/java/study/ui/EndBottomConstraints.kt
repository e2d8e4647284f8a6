/*
 * Provides a ConstrainScope extension that links a composable's end and bottom to the parent's,
 * placing it in the bottom-end corner.
 */
package study.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 约束到底部末尾
 */
internal object EndBottomConstraints {
    fun ConstrainScope.constrainBottomEnd() {
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
}
