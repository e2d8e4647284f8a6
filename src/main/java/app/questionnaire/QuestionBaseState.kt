/*
 * Sealed base for questionnaire UI events; no subtypes are declared here.
 */
package app.questionnaire

import app.mvi.UiEvent

sealed class QuestionBaseState :UiEvent
