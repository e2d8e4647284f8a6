/*
 * Click handler that logs the click, then opens the login screen from the held context.
 */
package app.profile

import android.content.Context
import logging.Logger

class LoginClickAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        Logger.log("点击")
        startLoginActivityContent(context)
    }
}
