/*
 * Holds the filter and paging arguments; every field except pageNum has a default.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BBSParam(
    val createBy: String? = "",
    val labelId: String? = "",
    val type: Int? = 0,
    val keyword: String? = "",
    val pageNum: Int ,
    val pageSize: Int = 15
)
