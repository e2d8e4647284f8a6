/*
 * Every field has a default: page 1 of size 100, categoryType and visibleType 1, pid null.
 */
package com.prinelio.learning.model.params

data class DigitalCourseCategoryParam(
    val categoryType: Int = 1,
    val pageNo: Int = 1,
    val pageSize: Int = 100,
    val pid: String? = null,
    val visibleType: Int = 1
)
