/*
 * Holds a response's data, code and msg under those JSON keys; isSuccessAndDataNotNull is true
 * only when isSuccess() holds and data is non-null.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseRespModel<T>(
    @Json(name = "data") override val data: T?,
    @Json(name = "code") override val code: String? = null,
    @Json(name = "msg") override val msg: String? = null
) : IResult<T> {
    fun isSuccessAndDataNotNull():Boolean{ return isSuccess() && null != data }
}
