package course.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prinelio.learning.model.xinwei.SelectCourseListModel

/**
 * Fields are snapshot state holders, so mutating them triggers recomposition without copying
 * CourseSelectUiState.
 */
data class CourseSelectUiState(
    val selectList: SnapshotStateList<SelectCourseListModel.Site.Course> = mutableStateListOf(),
    val deleteModeFlag: MutableState<Boolean> = mutableStateOf(false),
)
