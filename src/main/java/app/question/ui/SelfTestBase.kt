/*
 * Declares a sealed base type for a closed set of UI events.
 */
package app.question.ui

import app.mvi.UiEvent

/**
 * Being sealed lets `when` over its subclasses be exhaustive without `else`.
 */
sealed class SelfTestBase : UiEvent
