/*
 * Shows an expiry toast and pops one destination. If the back stack is then empty, it finishes the
 * current activity, if there is one.
 */
package homework.ui

import androidx.navigation.NavHostController
import app.common2.ActivityStack
import toast.ToastUtils

suspend fun NavigateBackCoroutine(navController: NavHostController) {
    ToastUtils.showToast("作业已到期")
    navController.popBackStack()
    if (navController.currentBackStack.value.isEmpty()) {
        ActivityStack.currentActivity?.finish()
    }
}
