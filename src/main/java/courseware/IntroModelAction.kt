package courseware

import app.state.UiState
import com.prinelio.learning.model.DigitalCourseModel

sealed interface IntroModelAction : UiState {
    data class IntroInfo(val introduceModel: DigitalCourseModel?) : IntroModelAction
    object IntroEmpty : IntroModelAction
}
