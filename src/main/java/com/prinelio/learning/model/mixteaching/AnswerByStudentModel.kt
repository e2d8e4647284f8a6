/*
 * A status text plus one Boolean per answer, read from JSON by Gson.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName

data class AnswerByStudentModel(
    @SerializedName("status")
    val status: String?,
    @SerializedName("ans")
    val ans: List<Boolean>?
)
