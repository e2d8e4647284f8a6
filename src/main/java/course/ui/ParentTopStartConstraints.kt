/*
 * Pins a composable's top and start edges to the parent's in a ConstraintLayout, with no margins.
 * Its end and bottom stay unconstrained.
 */
package course.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Parent top-start constraints.
 */
internal object ParentTopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) = constraint.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
}
