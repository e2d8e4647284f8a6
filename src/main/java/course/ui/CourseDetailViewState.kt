package course.ui

import app.mvi.ViewState
import com.prinelio.learning.model.xinwei.CourseDetailModel

// 数据类状态
data class CourseDetailViewState(
    val isLoading: Boolean = false,
    val data: CourseDetailModel? = null,
    val error: Throwable? = null,
    val isRegisterUser: Boolean = false
) : ViewState
