package course.ui

import app.mvi.UiAction
import com.prinelio.learning.model.xinwei.SelectCourseListModel

/**
 * Add and Delete carry the selected courses; ResetAction has no payload.
 */
sealed class RecommendCourseAction : UiAction{
    object ResetAction : RecommendCourseAction()

    data class Add(
        val selectList :List<SelectCourseListModel.Site.Course>
        ): RecommendCourseAction()

    data class Delete(
        val selectList :List<SelectCourseListModel.Site.Course>
    ): RecommendCourseAction()
}
