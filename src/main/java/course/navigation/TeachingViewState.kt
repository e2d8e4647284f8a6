package course.navigation

import app.mvi.ViewState
import com.prinelio.learning.model.teaching.CourseIntroModel
import com.prinelio.learning.model.teaching.LearningNodeModel
import com.prinelio.learning.ui.widget.LayoutState

/** The teaching page: how loading went, the course and its chapters, the selected item, its node and the playback time. */
data class TeachingViewState(
    val layoutState: LayoutState = LayoutState.Loading,
    val courseIntro: CourseIntroModel? = null,
    val selectedItemId: String? = null,
    val learningNode: LearningNodeModel? = null,
    val currentTime: Long = 0L,
) : ViewState {
    /** The playing node's id, which is the selected item's. */
    val nodeId: String? get() = selectedItemId
}
