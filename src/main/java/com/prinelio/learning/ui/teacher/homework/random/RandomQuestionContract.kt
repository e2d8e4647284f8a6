package com.prinelio.learning.ui.teacher.homework.random

import com.prinelio.learning.model.teacher.LoreInfoModel
import com.prinelio.learning.ui.dialog.linkage.ILinkGroup
import com.prinelio.learning.ui.teacher.homework.edit.EditHomeworkIntent

sealed class RandomQuestionAction {
    /** Loads the chapters and all the course's knowledge points. */
    object Refresh : RandomQuestionAction()
    /** Loads the knowledge points of one chapter and hands them to callback. */
    data class SelectLore(val chapterId: String, val callback: (List<LoreInfoModel>) -> Unit) : RandomQuestionAction()
    /** Saves the homework with the drawn knowledge points and, per question type, a count and a score each. */
    data class Publish(
        val edit: EditHomeworkIntent.Edit, val knowledgePoint: String, val knowledgePointIds: Sequence<String>?,
        val singleCount: Int, val singleScore: String, val multiCount: Int, val multiScore: String,
        val judgeCount: Int, val judgeScore: String, val subjectiveCount: Int, val subjectiveScore: String
    ) : RandomQuestionAction()
}

sealed class RandomQuestionViewState {
    data class Loaded(val groups: List<ILinkGroup>, val lores: List<LoreInfoModel>) : RandomQuestionViewState()
    object Success : RandomQuestionViewState()
}
