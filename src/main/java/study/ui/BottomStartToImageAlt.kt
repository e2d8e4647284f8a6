/*
 * Applies the same constraints as BottomStartToImage: the item's bottom and start match the
 * image's bottom and start.
 */
package study.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomStartToImageAlt(
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // invoke only delegates to applyConstraints, which can also be called directly.
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.bottom.linkTo(image.bottom)
        scope.start.linkTo(image.start)
    }
}
