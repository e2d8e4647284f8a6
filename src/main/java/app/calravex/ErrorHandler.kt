/*
 * Shows failures to the user as toasts and wraps any failure into an ApiException with a fallback
 * code, so callers handle a single error type.
 */
package app.calravex

import com.prinelio.learning.network.conver.convertErrorMessage
import retrofit2.HttpException
import java.net.SocketTimeoutException
import toast.ToastUtils

const val UNKNOWN_ERROR_MESSAGE = "未知异常"
const val TIMEOUT_MESSAGE = "网络连接超时,请检查网络"
const val UNKNOWN_CODE = "-999"

/**
 * Checks run in order: a non-empty message argument wins over the error's own type, then timeouts
 * and HTTP errors get their own text, and anything else gets the generic one.
 */
fun Throwable.showError(message: String? = null) {
    when {
        !message.isNullOrEmpty() -> ToastUtils.showToast(message)
        this is ApiException -> ToastUtils.showToast(this.message!!)
        this is SocketTimeoutException -> ToastUtils.showToast(TIMEOUT_MESSAGE)
        this is HttpException -> ToastUtils.showToast(convertErrorMessage())
        else -> ToastUtils.showToast(UNKNOWN_ERROR_MESSAGE)
    }
}

/** Turns a failure into the ApiException whose message is shown: an ApiException as it is, others by convertErrorMessage. */
object ErrorMapper {
    /**
     * A null error maps to null, so callers can pass an absent failure straight through.
     */
    fun map(error: Throwable?, defaultMessage: String = UNKNOWN_ERROR_MESSAGE): ApiException? = when (error) {
        null -> null
        is ApiException -> error
        else -> ApiException(error.convertErrorMessage(defaultMessage), UNKNOWN_CODE, error)
    }
}
