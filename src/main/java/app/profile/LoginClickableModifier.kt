/*
 * Wraps a modifier so that a tap, shown with no ripple or highlight, always opens the login screen
 * whatever the session state.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class LoginClickableModifier(
    private val context: Context
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // remember keeps one interaction source across recompositions, while a new
        // NavigateToLoginAction is built on each composition.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = NavigateToLoginAction(context)
        )
    }
}
