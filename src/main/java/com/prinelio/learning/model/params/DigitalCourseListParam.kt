package com.prinelio.learning.model.params

/**
 * 数字课程查询参数
 */
data class DigitalCourseListParam(
    val pageNo: Int = 1,
    val pageSize: Int = 4,
    val firstCategoryId: String? = null,
    val secondCategoryId: String? = null,
    val orderType: String = "0",
    val courseSource: String? = null
)
