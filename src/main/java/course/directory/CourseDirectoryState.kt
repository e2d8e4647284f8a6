/*
 * Directory screen states: either a list of entries, which may itself be null, or no directory.
 */
package course.directory

import com.prinelio.learning.model.DirectoryModel
import app.mvi.UiState

sealed interface CourseDirectoryState : UiState {
    data class CourseDirectory(val directoryList: List<DirectoryModel>?) : CourseDirectoryState
        
    object NoDirectory : CourseDirectoryState
}
