/*
 * Process-wide logging settings: a replaceable logger, which is Logcat by default, and an enabled
 * flag that starts false.
 */
package app.svga.log

object LogConfig {
    private var logger: Logger? = LogcatLogger()
    private var enabled: Boolean = false

    fun getLogger(): Logger? = logger

    /**
     * Returns this so setter calls can be chained.
     */
    fun setLogger(logImp: Logger): LogConfig {
        logger = logImp
        return this
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(isEnabled: Boolean): LogConfig {
        enabled = isEnabled
        return this
    }
}
