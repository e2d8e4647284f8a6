/*
 * Declares a sealed `UiEvent` base for self-test side effects; its body declares no cases.
 */
package app.question.ui

import app.mvi.UiEvent

sealed class SelfTestSideEffectBase : UiEvent {
}
