/*
 * Sealed root type for homework-screen UI events; this file declares no subtypes.
 */
package homework.ui

import app.mvi.UiEvent

sealed class DoHomeworkEvent : UiEvent
