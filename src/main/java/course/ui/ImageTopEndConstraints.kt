/*
 * Constrains a composable beside an image in a ConstraintLayout. It is top-aligned with the image,
 * starts 9dp past the image's end, and is bounded by the parent's end.
 */
package course.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Image top-end constraints.
 */
internal class ImageTopEndConstraints(
    private val image: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) = constraint.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        top.linkTo(image.top)
        start.linkTo(image.end, margin = 9.dp)
        end.linkTo(parent.end)
        width = Dimension.preferredWrapContent
        // Both dimensions wrap the content but can shrink to fit the links, so the width stays
        // within the space between the image and the parent's end.
        height = Dimension.preferredWrapContent
    }
}
