/*
 * When invoked, it dismisses the dialog first and then runs the supplied onOk callback.
 */
package com.prinelio.learning.ui.learn.learning

import com.prinelio.learning.ui.dialog.YesOrNoDialog

private class OkDialogAction(
    private val dialog: YesOrNoDialog,
    private val onOk: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onOk()
    }
}
