package app.questionnaire

import app.mvi.UiAction

/**
 * 问卷结果相关的 action
 */
sealed class QuestionnaireResultAction: UiAction {
    /**
     * 刷新
     */
    object Refresh : QuestionnaireResultAction()
}
