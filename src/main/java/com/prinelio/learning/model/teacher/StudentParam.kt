/*
 * Holds six nullable parameters: the text filters default to empty strings, and paging defaults to
 * page 1 with size 9999.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StudentParam(
    val nameOrNo: String? = "",
    val schoolId: String? = "",
    val collegeId: String? = "",
    val majorId: String? = "",
    val pageNum: Int? = 1,
    val pageSize: Int? = 9999,
)
