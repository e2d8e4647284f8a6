package homework.ui

import app.mvi.UiEvent

/**
 * Sealed, so any subtype must be declared in this package and module.
 */
internal sealed class DoHomeworkUiEffect : UiEvent
