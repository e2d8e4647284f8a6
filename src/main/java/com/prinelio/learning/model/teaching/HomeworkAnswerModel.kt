/*
 * Carries a homework result: four nullable lists of answered questions plus three scores.
 */
package com.prinelio.learning.model.teaching

/**
 * Only zhuGuanTiScore defaults to 0.0; keGuanTiScore and totalScore must be passed by every
 * caller.
 */
data class HomeworkAnswerModel(
    val danxuanUserAnswerList: List<DoHomeworkModel.QuestionObj.Question>?,
    val duoxuanUserAnswerList: List<DoHomeworkModel.QuestionObj.Question>?,
    val panduanUserAnswerList: List<DoHomeworkModel.QuestionObj.Question>?,
    val wendaUserAnswerList: List<DoHomeworkModel.QuestionObj.Question>?,
    val keGuanTiScore: Double,
    val zhuGuanTiScore: Double = 0.0,
    val totalScore: Double
)
