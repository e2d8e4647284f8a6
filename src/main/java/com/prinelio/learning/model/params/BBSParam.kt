package com.prinelio.learning.model.params

/**
 * 获取论坛请求参数
 */
data class BBSParam(
    val createById: String? = "",
    val labelId: String? = "",
    val type: String? = "",
    val keyword: String? = "",
    val pageNum: Int,
    val pageSize: Int = 15
)
