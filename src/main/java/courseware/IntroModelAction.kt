package courseware

import app.mvi.UiState
import com.prinelio.learning.model.mixteaching.DigitalCourseModel

sealed interface IntroModelAction : UiState {
    data class IntroInfo(val introduceModel: DigitalCourseModel?) : IntroModelAction
    object IntroEmpty : IntroModelAction
}
