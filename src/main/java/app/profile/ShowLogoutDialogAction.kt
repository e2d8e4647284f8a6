/*
 * Shows a yes/no dialog with the given hint and no title or close button. On confirm, it dismisses
 * the dialog, starts a logout request on IO and then navigates away after logout.
 */
package app.profile

import android.content.Context
import app.data.AppServices
import app.calravex.UserSession
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowLogoutDialogAction(
    private val context: Context,
    private val hint: String,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        val dialog = YesOrNoDialog(context)
        dialog.message = hint
        dialog.titleVisible = false
        dialog.closeVisible = false
        dialog.confirmCallback = {
            dialog.dismiss()
            scope.launch(Dispatchers.Main) {
                // Logout request runs in the background; its result is not awaited
                async(Dispatchers.IO) {
                    // runCatching absorbs any logout failure, so it cannot cancel the parent
                    // coroutine.
                    runCatching {
                        AppServices.ApiProvider.loginApi.logout()
                    }
                }
                // Navigation waits 10 ms, not for the logout call. The async child still keeps the
                // launched coroutine alive until it finishes.
                delay(10)
                UserSession.navigateAfterLogout(false)
            }
        }
        dialog.showPopupWindow()
    }
}
