/*
 * Holds a reusable button label as a composable lambda with a RowScope receiver, so it can be
 * passed straight into a button's content slot.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ButtonComposables {

    /**
     * The text is a hardcoded literal rather than a string resource, drawn in white at 12 sp with
     * 4 dp of horizontal padding.
     */
    val editProfileLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "编辑个人资料",
            modifier = Modifier.padding(horizontal = 4.dp),
            color = Color.White,
            fontSize = 12.sp,
        )
    }
}
