/*
 * Gson-mapped numeric code with its description; either stays null when absent.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName

data class Type(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("description")
    val description: String?
)
