/*
 * Makes a modifier clickable with no ripple or highlight, so that a tap opens the avatar picker
 * through OpenProfileClickAction for the given view model.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.prinelio.learning.ui.profile.ProfileViewModel

class ProfileClickableModifier(
    private val context: Context,
    private val viewModel: ProfileViewModel
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // remember keeps one interaction source across recompositions, which is why invoke must be
        // @Composable.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = OpenProfileClickAction(context, viewModel)
        )
    }
}
