/*
 * Opens the feedback route when the user is logged in and otherwise starts the login screen.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

class ProfileNavAction(
    private val navController: NavController,
    private val context: Context,
    private val isLoginState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The state is read when the action runs, so the current login value picks the branch.
        if (isLoginState.value) {
            navController.navigate("feedback")
        } else {
            startLoginActivityContent(context)
        }
    }
}
