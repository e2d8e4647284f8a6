/*
 * Starts the login activity from any context, adding FLAG_ACTIVITY_NEW_TASK only when the context
 * is not an Activity, because Android requires it then.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.prinelio.learning.ui.login.LoginActivity

/** Opens the login screen (the native LoginActivity). */
fun startLoginActivityContent(context: Context) {
    val intent = Intent(context, LoginActivity::class.java)
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
