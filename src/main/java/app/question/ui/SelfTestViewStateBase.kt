/*
 * Declares a sealed `UiEvent` base for self-test view states; its body declares no cases.
 */
package app.question.ui

import app.mvi.UiEvent

sealed class SelfTestViewStateBase : UiEvent {
}
