/*
 * Class list filters and paging, all nullable with null defaults except sort, which defaults to 1.
 */
package com.prinelio.learning.model.params

data class LiveListParam(
    val className: String? = null,
    val flagCanSearch: Int? = null,
    val flagClassType: Int? = null,
    val pageNum: Int? = null,
    val pageSize: Int? = null,
    val flagIndexShow: Int? = null,//首页显示
    val sort: Int = 1,
)
