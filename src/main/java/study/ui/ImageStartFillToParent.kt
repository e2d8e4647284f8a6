/*
 * Anchors an item to the parent's bottom and stretches it from 9 dp past the image's end to the
 * parent's end.
 */
package study.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ImageStartFillToParent(
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        // Without fillToConstraints, the width would wrap the content, and the start and end links
        // would only position the item.
        scope.width = Dimension.fillToConstraints
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(image.end, margin = 9.dp)
    }
}
