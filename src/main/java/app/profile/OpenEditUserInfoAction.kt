/*
 * Sends logged-in users to EditUserInfoActivity, with extras added by ActivityLauncher, and sends
 * everyone else to the login screen.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.prinelio.learning.ui.profile.EditUserInfoActivity
import app.common2.ActivityLauncher
import app.calravex.UserSession

class OpenEditUserInfoAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (UserSession.isLoggedIn()) {
            val intent = Intent(context, EditUserInfoActivity::class.java)
            ActivityLauncher.putExtras(intent)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } else {
            startLoginActivityContent(context)
        }
    }
}
