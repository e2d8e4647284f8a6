package note

import app.mvi.UiIntent

/**
 * Named a view state, but it implements UiIntent, so it is sent as an intent.
 */
sealed interface LearnViewState : UiIntent {

    data class CommonNote(val refresh: Boolean, val coursewareId:String) : LearnViewState
    data class MyNote(val refresh: Boolean, val coursewareId:String) : LearnViewState
    data class Note(val groupId: String, val courseCode:String) : LearnViewState
}
