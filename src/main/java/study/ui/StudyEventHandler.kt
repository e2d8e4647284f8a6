/*
 * Routes UI events for the study screen. A scan event opens a classroom. A filter event reloads
 * the list for the chosen course type and refreshes that type's paging items. Any other UiEvent
 * falls through the when and is ignored.
 */
package study.ui

import android.content.Context
import androidx.paging.compose.LazyPagingItems
import app.mvi.UiEvent
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.model.xinwei.StudyListModel
import com.prinelio.learning.ui.study.StudyViewModel
import logging.Logger

internal class StudyEventHandler(
    private val context: Context,
    private val vm: StudyViewModel,
    private val digitalCourseItems: LazyPagingItems<DigitalCourseModel>,
    private val mixCourseItems: LazyPagingItems<StudyListModel.Record.Course>
) : ((UiEvent) -> Unit) {
    override fun invoke(it: UiEvent) {
        when (it) {
            is StudyEvent.StudentScanEvent -> {
                // The scan is reported through the error reporter first. The classroom is then
                // opened with the event's course code, class id and arrival flag.
                Logger.ErrorReporter.report("收到扫码事件 view")
                openClassroom(context, it.courseCode, it.classId, it.isArrive)
            }

            is StudyEvent.StudyFilterEvent -> {

                // A null filter model, a null id, or any id other than the digital and offline
                // constants falls to the mixed-course branch. For example, a null id reloads as
                // MIXED_COURSE_TYPE and refreshes mixCourseItems.
                when (it.studyFilterModel?.id) {
                    CourseTypeConstants.DIGITAL_COURSE_TYPE -> {
                        vm.dispatch(
                            ClassEvent.LoadEvent(
                                vm.getSearchKeyword(),
                                CourseTypeConstants.DIGITAL_COURSE_TYPE,
                                true
                            )
                        )
                        digitalCourseItems.refresh()
                    }

                    CourseTypeConstants.OFFLINE_COURSE_TYPE -> {
                        // Offline courses have no paging items in this handler, so only the reload
                        // is dispatched.
                        vm.dispatch(
                            ClassEvent.LoadEvent(
                                vm.getSearchKeyword(),
                                CourseTypeConstants.OFFLINE_COURSE_TYPE,
                                true
                            )
                        )
                    }

                    else -> {
                        vm.dispatch(
                            ClassEvent.LoadEvent(
                                vm.getSearchKeyword(),
                                CourseTypeConstants.MIXED_COURSE_TYPE,
                                true
                            )
                        )
                        mixCourseItems.refresh()
                    }
                }
            }
        }
    }
}
