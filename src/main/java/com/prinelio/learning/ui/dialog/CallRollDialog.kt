package com.prinelio.learning.ui.dialog

import app.dialog.CallRollBindView
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * knowListener is passed straight to CallRollBindView and is not kept here.
 */
class CallRollDialog(knowListener: () -> Unit) :
    CustomDialog(CallRollBindView(
        knowListener)) {
}
