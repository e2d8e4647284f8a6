/*
 * Holds the submit button's label, white 15sp text, as one shared composable lambda so the same
 * instance is reused instead of recreated.
 */
package course.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal object DefaultGradientButtonSingletons {
    val submitButtonContent: @Composable BoxScope.() -> Unit = {
        Text(
            text = "提交选课",
            color = Color.White,
            fontSize = 15.sp
        )
    }
}
