/*
 * Gson fills this code and type pair from same-named JSON keys.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName

data class CourseType(
    @SerializedName("code")
    val code: String,
    @SerializedName("type")
    val type: String
)
