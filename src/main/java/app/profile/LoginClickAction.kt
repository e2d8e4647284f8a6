package app.profile

import android.content.Context
import logging.Logger
import com.prinelio.learning.ui.flutter.LoginFlutterActivity

class LoginClickAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        Logger.log("点击")
        // Opens login on every click without checking whether the user is logged in.
        LoginFlutterActivity.start(context)
    }
}
