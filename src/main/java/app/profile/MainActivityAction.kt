/*
 * Zero-argument callback that launches the avatar picker with the held main activity and profile
 * view model.
 */
package app.profile

import com.prinelio.learning.ui.main.MainActivity
import com.prinelio.learning.ui.profile.ProfileViewModel

class MainActivityAction(private val mainComposeActivity: MainActivity, private val vm: ProfileViewModel) : () -> Unit {

    override fun invoke() {
        launchAvatarPicker(mainComposeActivity, vm)
    }
}
