package app.order

import intent.UiIntent

/**
 * Sealed: implementations must be declared in this module and package.
 */
sealed interface OrderCommand : UiIntent
