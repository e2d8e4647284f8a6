/*
 * Empty sealed root for note UI events, so its subclasses must share this package.
 */
package app.note.detail

import app.mvi.UiEvent

sealed class NoteSealedBase : UiEvent
