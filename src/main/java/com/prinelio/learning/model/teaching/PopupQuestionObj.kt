/*
 * Bundles two nullable QuestionGroup lists with two hint strings and a show-hint flag.
 */
package com.prinelio.learning.model.teaching

data class PopupQuestionObj(
    val hasDoTopicGroupList: List<QuestionGroup>?,
    val hintContents: String,
    val hintTimes: String,
    val isShowHint: Boolean,
    val topicGroupList: List<QuestionGroup>?
)
