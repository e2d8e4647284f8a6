/*
 * Defines a white 15sp text label as BoxScope content, so it can fill a Box-based slot.
 */
package course.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object BackHomeComposables {

    /**
     * The text is a hardcoded literal rather than a string resource, so it is not localized.
     */
    val backHomeLabel: @Composable BoxScope.() -> Unit = {
        Text(
            text = "回到首页",
            color = Color.White,
            fontSize = 15.sp
        )
    }
}
