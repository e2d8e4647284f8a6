package app.questionnaire

import app.mvi.UiEvent

/**
 * 问卷相关的 intent
 */
sealed class QuestionnaireIntent : UiEvent
