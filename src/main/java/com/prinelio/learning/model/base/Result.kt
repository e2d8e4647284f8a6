/*
 * Adapts the general response to IResult, where Gson reads the payload from the JSON key "record".
 */
package com.prinelio.learning.model.base

import com.google.gson.annotations.SerializedName

/**
 * 通用数据的响应
 */
data class Result<T>(
    val error: String? = null,
    val message: String? = null,
    val errorCode: String? = null,
    @SerializedName("record")
    val data: T,
    private val success: Boolean,
    val file_path: String?,
    val original: String?,
    val title: String?,
) : IResult<T> {
    override val resultData: T?
        get() = data

    override fun isSuccess(): Boolean {
        // Both conditions must hold, so a true flag with any non-null error still fails.
        return success && error == null
    }

    override fun getCode(defaultErrorCode: String): String {
        return errorCode ?: defaultErrorCode
    }

    override fun getMessage(defaultErrorMessage: String): String {
        // Message wins over error, and errorCode is then appended: message "timeout" with
        // errorCode "E1" gives "timeout-E1".
        var msg = message ?: error ?: defaultErrorMessage
        if (errorCode != null) {
            msg += "-$errorCode"
        }
        return msg
    }

    /**
     * A null message gives false.
     */
    fun userLoginMessageError() = message?.contains("用户登录信息失效") == true

}
