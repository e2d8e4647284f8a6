package homework

import app.mvi.UiIntent

sealed interface HomeworkResultIntent : UiIntent {
    /** Loads (or reloads) the result. */
    object Refresh : HomeworkResultIntent
}
