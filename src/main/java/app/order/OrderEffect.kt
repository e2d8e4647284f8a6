/*
 * Sealed root for order effects, typed as UI state rather than intents.
 */
package app.order

import app.mvi.UiState

sealed interface OrderEffect : UiState
