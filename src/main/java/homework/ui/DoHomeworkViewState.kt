package homework.ui

import app.mvi.ViewState
import com.prinelio.learning.model.teaching.DoHomeworkModel

/**
 * 作业视图状态
 */
data class DoHomeworkViewState(
    val isError: Boolean = false,
    val data: DoHomeworkModel? = null,
    val errorMessage: String = "加载失败"
) : ViewState
