package app.mvi

/** What a screen asks its view model to do (the kale MVI base's intent type). */
interface UiIntent

/** What a view model hands its screen to render (the kale MVI base's state type). */
interface UiState

/** An action sent to an [MviViewModel]. */
interface UiAction

/** The state an [MviViewModel] holds. */
interface ViewState

/** A one-time event an [MviViewModel] sends. */
interface UiEvent
