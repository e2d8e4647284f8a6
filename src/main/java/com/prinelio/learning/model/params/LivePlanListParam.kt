/*
 * Paged query for one teaching class, starting at page 1, with an optional page size.
 */
package com.prinelio.learning.model.params

data class LivePlanListParam(
    val pageNum: Int = 1,
    val pageSize: Int? = null,
    val teachingClassId: String,
)
