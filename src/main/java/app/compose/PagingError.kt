package app.compose

/**
 * Holds only a type, with no message or cause, so callers must check type.
 */
class PagingError(val type: ErrorType) : Throwable() {

    companion object {
        /**
         * 定义一个 ErrorType 枚举类，包含两个值：NoMore 表示没有更多页面，Error 表示出现错误。
         */
        enum class ErrorType {
            NoMore, Error
        }
    }
}
