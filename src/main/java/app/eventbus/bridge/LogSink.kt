package app.eventbus.bridge

import java.util.logging.Level

/**
 * 日志收集器
 */
interface LogSink {
    /**
     * 记录日志消息
     * @param level 日志级别（java.util.logging.Level）
     * @param message 日志消息
     */
    fun log(level: Level, message: String)

    /**
     * 记录日志消息和异常堆栈
     * @param level 日志级别（java.util.logging.Level）
     * @param message 日志消息
     * @param throwable 异常堆栈
     */
    fun logWithThrowable(level: Level, message: String, throwable: Throwable)
}
