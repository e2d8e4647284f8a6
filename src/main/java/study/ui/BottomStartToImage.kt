/*
 * Pins an item's bottom-start corner to the image reference's bottom-start corner, so it overlays
 * the image's lower start corner.
 */
package study.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomStartToImage(
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // invoke only delegates, so the object can be passed as a ConstrainScope block or applied
        // directly.
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.bottom.linkTo(image.bottom)
        scope.start.linkTo(image.start)
    }
}
