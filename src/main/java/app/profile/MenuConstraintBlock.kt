/*
 * Constraint block that places an element 8.dp below the referenced menu. It links only the top
 * edge, so horizontal placement is not set here.
 */
package app.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MenuConstraintBlock(private val menuRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(menuRef.bottom, margin = 8.dp)
        }
    }
}
