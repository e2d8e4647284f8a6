/*
 * Top-aligns an item with the image and fills the horizontal space from 9 dp after the image's end
 * to the parent's end.
 */
package study.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ImageTrailingFill(
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    // invoke 操作符对象：ConstrainScope 约束块
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        // The width is the gap between the two horizontal anchors. For example, a 360 dp parent
        // with the image ending at 80 dp gives 360 − 80 − 9 = 271 dp.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(image.top)
        scope.start.linkTo(image.end, margin = 9.dp)
        scope.end.linkTo(scope.parent.end)
    }
}
