/*
 * Adapts to IResult a response that signals success either by code or by a boolean flag.
 */
package com.prinelio.learning.model.base

/**
 * 以 code 或 success 标识成功的响应体模型
 */
data class MixResult<T>(
    private val code: String?,
    private val msg: String?,
    private val data: T?,
    val file_path: String?,
    private val success: Boolean?
) : IResult<T> {
    override val resultData: T?
        get() = data

    override fun isSuccess(): Boolean {
        // Any one signal is enough, so code "500" together with success true still counts as
        // success.
        return code == "200" || code == "0" || success == true
    }

    override fun getCode(defaultErrorCode: String): String {
        return code ?: defaultErrorCode
    }

    override fun getMessage(defaultErrorMessage: String): String {
        return msg ?: defaultErrorMessage
    }
}
