/*
 * Wraps a YesOrNoDialog as a no-argument function that dismisses it.
 */
package com.prinelio.learning.ui.learn.learning

import com.prinelio.learning.ui.dialog.YesOrNoDialog

private class DismissDialogAction(
    private val dialog: YesOrNoDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
