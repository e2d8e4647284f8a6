/*
 * Logging contract with five levels; only error takes a nullable message and a throwable.
 */
package app.svga.log

interface Logger {
    fun error(tag: String, msg: String?, throwable: Throwable?)

    fun info(tag: String, msg: String)

    fun debug(tag: String, msg: String)

    fun warn(tag: String, msg: String)

    fun verbose(tag: String, msg: String)
}
