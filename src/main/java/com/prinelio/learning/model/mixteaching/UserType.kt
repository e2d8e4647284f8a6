/*
 * Gson fills this pair of strings from the JSON keys code and type.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName

data class UserType(
    @SerializedName("code")
    val code: String,
    @SerializedName("type")
    val type: String
)
