/*
 * A paging request for one teaching class, with page defaults 1 and 10.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveListParam(
    val pageNum: Int = 1,
    val pageSize: Int = 10,
    val teachingClassId: String
)
