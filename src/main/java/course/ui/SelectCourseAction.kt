/*
 * Lists course-selection actions: a reset, and adding or deleting a list of site courses.
 */
package course.ui

import app.mvi.UiAction
import com.prinelio.learning.model.xinwei.SelectCourseListModel

sealed class SelectCourseAction : UiAction{
    object ResetAction : SelectCourseAction()

    /**
     * Add and Delete carry whole lists, so several courses change in one action.
     */
    data class Add(
        val selectList :List<SelectCourseListModel.Site.Course>
        ): SelectCourseAction()

    data class Delete(
        val selectList :List<SelectCourseListModel.Site.Course>
    ): SelectCourseAction()
}
