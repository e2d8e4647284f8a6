/*
 * Paging and filter values for querying discussions of one courseware, defaulting to page 1 with
 * ten items.
 */
package com.prinelio.learning.model.params

data class DiscussParam(
    val courseCode: String,
    val coursewareId: String,
    val pageNo: Int = 1,
    val pageSize: Int = 10,
    val queryRange: Int = 0,
    val labelId: String? = null,
    val chapterId: String? = null,
)
