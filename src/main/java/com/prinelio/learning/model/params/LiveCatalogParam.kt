/*
 * Catalog request for one class and course, defaulting to page 1 with 100 rows.
 */
package com.prinelio.learning.model.params

data class LiveCatalogParam(
    val pageNo: Int = 1,
    val pageSize: Int = 100,
    val teachingClassId: String,
    val teachingCourseId: String,
)
