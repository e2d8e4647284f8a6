package app.questionnaire

import app.mvi.UiEvent

/**
 * 问卷相关的副作用
 */
sealed class QuestionnaireEffect: UiEvent
