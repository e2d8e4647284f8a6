/*
 * Carries paging values, page 1 with 15 per page by default, plus three nullable string filters,
 * and Moshi converts it to and from JSON.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RosterParam(
    val pageNo: Int = 1,
    val pageSize: Int = 15,
    val teachingClassId: String?,
    val tenantId : String?,
    val nameOrStudentId: String? = null,
)
