/*
 * Gives callers one logging entry point per level. Each entry point checks LogConfig's enabled
 * flag before forwarding to the configured logger. Nothing is emitted while logging is disabled,
 * which is the default. Most functions fall back to defaultTag when no tag is passed.
 */
package app.svga.log

object SvgaLogger {
    const val defaultTag = "SVGALog"

    fun errorMessage(tag: String = defaultTag, msg: String) {
        if (LogConfig.isEnabled()) {
            LogConfig.getLogger()?.error(tag, msg, null)
        }
    }

    fun errorWithThrowable(tag: String = defaultTag, msg: String, error: Throwable) {
        if (LogConfig.isEnabled()) {
            LogConfig.getLogger()?.error(tag, msg, error)
        }
    }

    /**
     * Uses the throwable's own message, which may be null, and needs an explicit tag.
     */
    fun errorFromThrowable(tag: String, error: Throwable) {
        if (LogConfig.isEnabled()) {
            LogConfig.getLogger()?.error(tag, error.message, error)
        }
    }

    fun info(tag: String = defaultTag, msg: String) {
        if (LogConfig.isEnabled()) {
            LogConfig.getLogger()?.info(tag, msg)
        }
    }

    fun debug(tag: String = defaultTag, msg: String) {
        if (LogConfig.isEnabled()) {
            LogConfig.getLogger()?.debug(tag, msg)
        }
    }

    fun warn(tag: String = defaultTag, msg: String) {
        if (LogConfig.isEnabled()) {
            LogConfig.getLogger()?.warn(tag, msg)
        }
    }

    fun verbose(tag: String = defaultTag, msg: String) {
        if (LogConfig.isEnabled()) {
            LogConfig.getLogger()?.verbose(tag, msg)
        }
    }
}
