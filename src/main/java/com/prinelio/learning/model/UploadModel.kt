/*
 * Wraps an upload response so generic result handling can read it through IResult: success comes
 * from the success flag, and the result data is the returned file path.
 */
package com.prinelio.learning.model

import com.prinelio.learning.model.base.IResult

/**
 * 上传后的返回的实体
 */
data class UploadModel(
    val success: Boolean,
    val msg: String?,
    val code: String? = null,
    val file_path: String?//文件路径
):IResult<String> {
    override fun getMessage(defaultErrorMessage: String): String {
        return msg ?: ""
    }

    override fun getCode(defaultErrorCode: String): String {
        return code ?: ""
    }

    override fun isSuccess(): Boolean {
        return success
    }

    override val resultData: String?
        get() = file_path
}
