/*
 * Holds a prebuilt composable content block that draws a fixed label in white 15sp text.
 */
package app.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object GradientButtonContent {
    /**
     * Needs a BoxScope receiver, so it is invoked from a Box content slot.
     */
    val contentLambda: @Composable BoxScope.() -> Unit = {
        Text(
            "去登录",
            color = Color.White,
            fontSize = 15.sp
        )
    }
}
