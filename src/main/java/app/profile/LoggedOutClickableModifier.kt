/*
 * Wraps a modifier so that a tap, shown with no ripple or highlight, opens the login screen only
 * while UserSession reports no logged-in user.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class LoggedOutClickableModifier(
    private val context: Context
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // remember keeps one interaction source across recompositions, which is why invoke must be
        // @Composable.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = NavigateIfLoggedOutAction(context)
        )
    }
}
