/*
 * Opens the login screen when invoked, but only if UserSession reports no logged-in user;
 * otherwise it does nothing.
 */
package app.profile

import android.content.Context
import app.calravex.UserSession

class NavigateIfLoggedOutAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (!UserSession.isLoggedIn()) {
            startLoginActivityContent(context)
        }
    }
}
