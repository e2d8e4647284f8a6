/*
 * Starts the avatar picker for the given view model when invoked.
 */
package app.profile

import android.content.Context
import com.prinelio.learning.ui.main.MainActivity
import com.prinelio.learning.ui.profile.ProfileViewModel

class OpenProfileClickAction(
    private val context: Context,
    private val viewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless context is a MainActivity.
        launchAvatarPicker(context as MainActivity, viewModel)
    }
}
