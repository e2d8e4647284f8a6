/*
 * Sealed root for order commands, typed as UI intents; its subtypes must sit in this module and
 * package.
 */
package app.order

import app.mvi.UiIntent

sealed interface OrderCommand : UiIntent
