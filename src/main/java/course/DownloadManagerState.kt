/*
 * Download manager UI states: a list of courses with their chapters, or a single course that was
 * added successfully.
 */
package course

import com.prinelio.learning.model.CourseWithChapterModel
import com.prinelio.learning.model.MyCourseModel
import app.mvi.UiState

sealed interface DownloadManagerState: UiState {
    data class DownloadData(val myCourseModels: List<CourseWithChapterModel>): DownloadManagerState
    data class AddDownloadDataSuccess(val courseModel: MyCourseModel): DownloadManagerState
}
