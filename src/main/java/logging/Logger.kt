package logging

import android.util.Log
import timber.log.Timber
import toast.ToastUtils

/**
 * The app's logger, over Timber. Callers also reach it as ErrorReporter, AppLogger,
 * Logger.errorReporter / reporter / instance. Where the first argument is a Throwable it is logged
 * with its stack trace; debug-level names log at DEBUG, info at INFO, warn at WARN, the error and
 * report names at ERROR.
 */
object Logger {
    @JvmField val instance: Logger = this
    @JvmField val ErrorReporter: Logger = this
    @JvmField val errorReporter: Logger = this
    @JvmField val reporter: Logger = this

    private fun at(priority: Int, thing: Any?, message: Any? = null) {
        if (thing is Throwable) Timber.log(priority, thing, message?.toString())
        else Timber.log(priority, listOfNotNull(thing, message).joinToString(" "))
    }

    /** Tags the next line logged on this thread. */
    fun tag(tag: String): Logger {
        Timber.tag(tag)
        return this
    }

    fun log(thing: Any?, message: Any? = null) = at(Log.DEBUG, thing, message)
    fun d(thing: Any?, message: Any? = null) = at(Log.DEBUG, thing, message)
    fun debug(thing: Any?, message: Any? = null) = at(Log.DEBUG, thing, message)
    fun i(thing: Any?, message: Any? = null) = at(Log.INFO, thing, message)
    fun info(thing: Any?, message: Any? = null) = at(Log.INFO, thing, message)
    fun logi(thing: Any?, message: Any? = null) = at(Log.INFO, thing, message)
    fun logInfo(thing: Any?, message: Any? = null) = at(Log.INFO, thing, message)
    fun w(thing: Any?, message: Any? = null) = at(Log.WARN, thing, message)
    fun warn(thing: Any?, message: Any? = null) = at(Log.WARN, thing, message)
    fun e(thing: Any?, message: Any? = null) = at(Log.ERROR, thing, message)
    fun error(thing: Any?, message: Any? = null) = at(Log.ERROR, thing, message)
    fun logError(throwable: Any?, message: Any? = null) = at(Log.ERROR, throwable, message)
    fun logErrorWithMessage(throwable: Any?, message: Any? = null) = at(Log.ERROR, throwable, message)
    fun logThrowable(throwable: Any?, message: Any? = null) = at(Log.ERROR, throwable, message)
    fun logFailure(throwable: Any?, message: Any? = null) = at(Log.ERROR, throwable, message)
    fun printError(throwable: Any?, message: Any? = null) = at(Log.ERROR, throwable, message)
    fun report(throwable: Any?, message: Any? = null) = at(Log.ERROR, throwable, message)
    fun reportError(throwable: Any?, message: Any? = null) = at(Log.ERROR, throwable, message)

    /** Shows the message to the user as a toast. */
    fun showToast(message: CharSequence?) = ToastUtils.show(message)
    fun showError(message: CharSequence?) = ToastUtils.show(message)
}

typealias ErrorReporter = Logger
typealias AppLogger = Logger
