package com.prinelio.learning.ui.dialog

import app.dialog.CallRollDialog2
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * knowListener is passed straight to CallRollDialog2 and is not kept here.
 */
class CallRollDialog(knowListener: () -> Unit) :
    CustomDialog(CallRollDialog2(
        knowListener)) {
}
