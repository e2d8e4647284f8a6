/*
 * Shows the publish popup at the stored icon location, 18 dp below its y. Nothing happens when no
 * popup window was given.
 */
package study.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.time.dpToPx
import com.prinelio.learning.popup.PublishPopWindow

internal class PopupPositionAction(
    private val publishPopWindow: PublishPopWindow?,
    private val iconLocation: MutableState<Offset>
) : () -> Unit {
    override fun invoke() {
        // Coordinates are truncated to Int. For example, an icon at (40.7, 100.2), at a density
        // where 18 dp is 54 px, gives (40, 154).
        publishPopWindow?.showPopupWindow(
            iconLocation.value.x.toInt(),
            iconLocation.value.y.toInt() + dpToPx(18)
        )
    }
}
