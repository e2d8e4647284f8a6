/*
 * Holds two optional untyped lists read from the JSON keys discussList and noteList.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

data class RemoveNoteModel (
    @SerializedName("discussList")
    val discussList: List<Any>?,
    @SerializedName("noteList")
    val noteList: List<Any>?,
)
