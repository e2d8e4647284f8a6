/*
 * Holds one answer result: a question type label and its answer item strings.
 */
package com.prinelio.learning.model

data class AnswerResultModel(
    val type: String,//试题类型
    val items: List<String>,
)
