/*
 * Holds default Compose content as shared lambda values, so callers can pass them wherever a
 * composable slot parameter is expected.
 */
package app.auth

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * 绑定页按钮等 Compose 默认内容。
 */
object ComposableSlots {
    val gradientButtonContent: @Composable BoxScope.() -> Unit = {
        Text(
            text = "开始绑定", color = Color.White,
            fontSize = 15.sp,
        )
    }
    /**
     * An empty lambda that draws nothing, for slots that need no content.
     */
    val placeholderContent: @Composable () -> Unit = {}
}
