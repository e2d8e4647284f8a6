/*
 * Starts DownloadManagerActivity from the nav controller's context, adding shared extras through
 * putExtras before the launch.
 */
package study.ui

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavHostController
import com.prinelio.learning.ui.downloadManager.DownloadManagerActivity
import app.common2.ActivityLauncher.putExtras as putExtras

class OpenDownloadManagerAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        val ctx = navController.context
        Intent(
            ctx,
            DownloadManagerActivity::class.java
        ).also {
            putExtras(it)
            // On Android, starting an activity from a non-Activity context without
            // FLAG_ACTIVITY_NEW_TASK throws, so the flag is added only in that case.
            if (ctx !is Activity) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(it)
        }
    }
}
