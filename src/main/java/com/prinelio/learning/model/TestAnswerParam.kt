/*
 * Answer payload for a test event; the three question fields default to null.
 */
package com.prinelio.learning.model

data class TestAnswerParam(
    val answer:String,
    val myEventId:String,
    val preQuestionId:String? = null,
    val questionId:String? = null,
    val questionType:Int? = null
)
