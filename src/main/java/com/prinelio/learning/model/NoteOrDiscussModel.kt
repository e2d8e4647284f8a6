/*
 * Gson maps one paged response into this: separate discussion, note and general DocModel lists,
 * plus paging counters. The counters are kept as strings, so callers must parse them before doing
 * arithmetic.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

data class NoteOrDiscussModel(
    @SerializedName("discussList")
    val discussList: MutableList<DocModel>,
    @SerializedName("noteList")
    val noteList: MutableList<DocModel>,
    @SerializedName("list")
    val list: MutableList<DocModel>,
    @SerializedName("total")
    val total: String,
    @SerializedName("pages")
    val pages: String,
    @SerializedName("pageNo")
    val pageNo: String,
    @SerializedName("pageSize")
    val pageSize: String
)
