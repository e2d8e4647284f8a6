package app.order

import state.UiState

/**
 * Sealed: subtypes are limited to this module and package.
 */
sealed interface OrderEffect : UiState
