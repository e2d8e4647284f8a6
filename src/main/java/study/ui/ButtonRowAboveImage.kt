/*
 * Places an item 5 dp above the button row and to the right of the image, filling the space out to
 * the parent's end.
 */
package study.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ButtonRowAboveImage(
    private val buttonRowRef: ConstrainedLayoutReference,
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    // invoke 操作符对象：ConstrainScope 约束块
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        // fillToConstraints sets the width to the span from 9 dp past the image's end to the
        // parent end, instead of the content width.
        scope.width = Dimension.fillToConstraints
        scope.bottom.linkTo(buttonRowRef.top, margin = 5.dp)
        scope.start.linkTo(image.end, margin = 9.dp)
        scope.end.linkTo(scope.parent.end)
    }
}
