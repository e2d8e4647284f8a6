/*
 * Gson-mapped message envelope carrying a course instance id, an untyped msg body and a coded
 * Type.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("courseInstanceId")
    val courseInstanceId: String?,
    @SerializedName("msg")
    val msg: Any?,
    @SerializedName("type")
    val type: Type?
)
