/*
 * Closes the yes/no dialog first, then launches LogoutDelayCoroutine on the main dispatcher within
 * the supplied scope, so logout proceeds after the dialog is gone.
 */
package app.profile

import com.prinelio.learning.ui.dialog.YesOrNoDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmLogoutAction(
    private val dialog: YesOrNoDialog,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        scope.launch(Dispatchers.Main) { LogoutDelayCoroutine().invoke(this) }
    }
}
