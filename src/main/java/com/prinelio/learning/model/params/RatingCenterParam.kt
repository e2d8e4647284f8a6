package com.prinelio.learning.model.params

/**
 * 评级中心查询参数
 */
data class RatingCenterParam(
    val categoryId: String? = null,
    val secondCategoryId: String? = null,
    val pageNo: Int = 1,
    val pageSize: Int = 15,
    val rr: Int = 0

)
