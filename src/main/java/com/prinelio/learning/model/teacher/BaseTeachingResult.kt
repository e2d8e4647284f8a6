package com.prinelio.learning.model.teacher

import com.google.gson.annotations.SerializedName
import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseTeachingResult<T>(
    @SerializedName("record") @Json(name = "record") override val data: T?,
    @SerializedName("returnCode") @Json(name = "returnCode") override val code: String? = null,
    @SerializedName("returnMessage") @Json(name = "returnMessage") override val msg: String? = null
) : IResult<T> {
    /**
     * Success only for the exact returnCode S0000. A null or any other code counts as failure.
     */
    override fun isSuccess() = code == "S0000"
}
