package app.brasano

import app.mvi.UiEvent

sealed class BrasaNoEventBase : UiEvent {
    /**
     * Carries no data, so one shared instance serves every dismissal.
     */
    object BrasaNoDismissed : BrasaNoEventBase()
}
