/*
 * Gson-mapped option holding id, content, owning questionCardId and an integer sort position.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

data class OptionsModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("optionContent")
    val optionContent: String,
    @SerializedName("questionCardId")
    val questionCardId: String,
    @SerializedName("sort")
    val sort: Int
)
