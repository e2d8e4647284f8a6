/*
 * Opens the account security screen from any context, adding shared extras to the intent before it
 * starts.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.common2.ActivityLauncher
import com.prinelio.learning.ui.profile.AccountSecurityActivity

class OpenAccountSecurityAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, AccountSecurityActivity::class.java)
        ActivityLauncher.putExtras(intent)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise Android throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
