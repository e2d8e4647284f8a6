/*
 * Submit carries a course id, an item id and the chosen bank questions to publish; Published
 * carries no data.
 */
package com.prinelio.learning.ui.teacher.homework.publish

import com.prinelio.learning.model.teacher.QuestionBankModel

sealed class PublishAction {
    data class Submit(val courseId: String, val itemId: String, val questions: List<QuestionBankModel>) : PublishAction()
}

sealed class PublishViewState {
    object Published : PublishViewState()
}
