/*
 * Boolean answers for one question card; ans defaults to an empty list.
 */
package com.prinelio.learning.model.params

data class AnswerParam(
    val courseInstanceId: String,
    val questionCardId: String,
    val ans: List<Boolean>? = listOf()
)
