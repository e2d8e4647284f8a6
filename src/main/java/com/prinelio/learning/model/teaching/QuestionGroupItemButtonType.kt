/*
 * Lists the three actions a group entry button can trigger.
 */
package com.prinelio.learning.model.teaching

enum class QuestionGroupItemButtonType {
    AnswerQuestion,
    Report,
    ConfirmResult
}
