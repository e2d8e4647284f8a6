/*
 * Sealed UI state with two variants: IntroInfo carrying a possibly null model, or payload-free
 * IntroEmpty.
 */
package courseware

import app.mvi.UiState
import com.prinelio.learning.model.mixteaching.DigitalCourseModel

sealed interface CourseIntroState : UiState {
    data class IntroInfo(val introduceModel: DigitalCourseModel?) : CourseIntroState
    object IntroEmpty : CourseIntroState
}
