/*
 * One-shot phone-flow effect whose single case signals the operation finished.
 */
package app.auth

import app.mvi.UiEvent

sealed class PhoneEffectBase : UiEvent {
    object PhoneEffectDone : PhoneEffectBase()
}
