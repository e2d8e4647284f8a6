package com.prinelio.learning.model

//评分相关的数据信息
data class RatingScoreModel(
    val compositeScore: String?, //综合评分
    val total: Int?,  //点评人数
)
