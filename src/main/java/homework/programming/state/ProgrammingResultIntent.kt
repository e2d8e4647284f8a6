package homework.programming.state

import app.mvi.UiIntent

sealed interface ProgrammingResultIntent : UiIntent {
    /** Loads (or reloads) the programming homework's result. */
    object Load : ProgrammingResultIntent
}
