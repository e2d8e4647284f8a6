/*
 * Adapts homework responses to IResult, where the payload comes from "record" and the homework,
 * question, answer and node objects arrive as fields beside it.
 */
package com.prinelio.learning.model.base

import com.prinelio.learning.model.teaching.DoHomeworkModel
import com.google.gson.annotations.SerializedName

/**
 * 作业相关接口的响应泛型
 */
data class TeachingResult<T>(
    @SerializedName("record")
    val data: T?,
    val returnCode: String? = null,
    val returnMessage: String? = null,
    val homeworkObj: DoHomeworkModel.HomeworkObj?,
    val questionObj: DoHomeworkModel.QuestionObj?,
    val userAnswerObject: DoHomeworkModel.UserAnswerModel?,
    val nodeObj: DoHomeworkModel.NodeObj?,
    val declare: Int?
) : IResult<T> {
    override val resultData: T?
        get() = data

    override fun isSuccess(): Boolean {
        // A null or any other code fails, and getDataOrThrow then throws with code "-999", because
        // getBusinessException calls getCode without an argument.
        return returnCode == "S0000"
    }

    override fun getCode(defaultErrorCode: String): String {
        return returnCode ?: defaultErrorCode
    }

    override fun getMessage(defaultErrorMessage: String): String {
        // Unlike Result, the code is not appended to the message.
        return returnMessage ?: defaultErrorMessage
    }
}
