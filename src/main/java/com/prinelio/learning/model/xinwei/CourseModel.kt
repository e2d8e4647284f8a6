/*
 * One page of courses; either list may be null.
 */
package com.prinelio.learning.model.xinwei

data class CourseModel(
    val courseList: List<Course>?,
    val dataList: List<Course>?,
    val pageIndex: Int,
    val pageSize: Int,
    val totalCount: Int
)
