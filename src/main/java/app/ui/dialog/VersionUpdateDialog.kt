/*
 * Shows a version-update popup on the current activity and wires its buttons to caller callbacks.
 * Nothing is shown when no activity is current.
 */
package app.ui.dialog

import com.prinelio.learning.ui.widget.dialog.CheckVersionPopWindow
import app.common2.ActivityStack

fun showVersionDialog(
    title: String = "版本更新",
    content: String,
    forceUpdate: Boolean = false,
    onUpdate: (CheckVersionPopWindow) -> Unit,
    onIgnoreVersion: () -> Unit,
) {
    val activity = ActivityStack.currentActivity ?: return

    CheckVersionPopWindow(activity).apply {
        description = title
        versionText = content     // 更新内容
        // A forced update hides the cancel button, so only the update action remains.
        cancelVisible = !forceUpdate      // 强制更新时隐藏“忽略此版本”

        // 本次更新
        onPrimaryAction = {
            onUpdate(this)
        }

        // 忽略此版本
        onCancelAction = {
            onIgnoreVersion()
            dismiss()
        }

        // Outside taps and back presses cannot close the popup, so the user must pick an action.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        showPopupWindow()
    }
}
