/*
 * Page number and size are required, while firstCategoryId is nullable and defaults to an empty
 * string.
 */
package com.prinelio.learning.model.params

data class DCListParam(
    val pageNo: Int,
    val pageSize: Int,
    val firstCategoryId: String? = ""
)
