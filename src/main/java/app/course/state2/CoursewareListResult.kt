/*
 * UI states for a courseware list: a loaded batch of items, an empty result, or a failure.
 */
package app.course.state2

import com.prinelio.learning.model.mixteaching.CourseWare
import app.mvi.UiState

sealed class CoursewareListResult: UiState {
   /**
    * Each batch also carries the refresh and moreData flags.
    */
   data class CoursewareList(val refresh: Boolean,val moreData : Boolean,val coursewareList: List<CourseWare>): CoursewareListResult()
    object CoursewareListEmpty : CoursewareListResult()
    object CoursewareListFailed : CoursewareListResult()

}
