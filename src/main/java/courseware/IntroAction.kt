package courseware

import app.intent.UiIntent

sealed interface IntroAction : UiIntent {
    data class IntroInfo(val coursewareId: String) : IntroAction
}
