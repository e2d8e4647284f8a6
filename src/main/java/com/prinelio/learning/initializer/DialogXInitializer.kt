/*
 * Initializes the DialogX library with the app context and sets WaitTipStyle as its global style.
 */
package com.prinelio.learning.initializer

import android.content.Context
import androidx.startup.Initializer
import app.dialog.WaitTipStyle
import com.kongzue.dialogx.DialogX
import logging.Logger

class DialogXInitializer : Initializer<Any> {

    private fun initDialogX(context: Context) {
        DialogX.init(context)
        // The style is assigned after init, so dialogs created from here on pick it up.
        DialogX.globalStyle = WaitTipStyle()
    }

    override fun create(context: Context): Any {
        Logger.log("初始化dialogX")
        initDialogX(context)
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
