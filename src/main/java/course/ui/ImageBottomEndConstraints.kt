/*
 * Constrains a composable beside an image in a ConstraintLayout. It is bottom-aligned with the
 * image, starts 9dp past the image's end, and ends at the parent's end.
 */
package course.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Image bottom-end constraints.
 */
internal class ImageBottomEndConstraints(
    private val image: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) = constraint.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        bottom.linkTo(image.bottom)
        start.linkTo(image.end, margin = 9.dp)
        end.linkTo(parent.end)
        // preferredWrapContent wraps the content but can shrink to fit between the start and end
        // links, so long text does not run past the parent.
        width = Dimension.preferredWrapContent
    }
}
