/*
 * Sealed set of phone-edit events whose only case is the stateless Idle object.
 */
package app.profile

import app.mvi.UiEvent

sealed class PhoneSignal: UiEvent {

    object Idle : PhoneSignal()

}
