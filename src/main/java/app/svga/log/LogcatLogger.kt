/*
 * Sends each log level to the matching Android Log call and passes the tag and message through
 * unchanged.
 */
package app.svga.log

import android.util.Log

class LogcatLogger : Logger {
    /**
     * Log appends the throwable's stack trace when one is given.
     */
    override fun error(tag: String, msg: String?, throwable: Throwable?) {
        Log.e(tag, msg, throwable)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun verbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }
}
