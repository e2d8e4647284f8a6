/*
 * Opens the login screen unconditionally whenever invoked, regardless of session state.
 */
package app.profile

import android.content.Context

class NavigateToLoginAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        startLoginActivityContent(context)
    }
}
