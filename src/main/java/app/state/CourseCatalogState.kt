/*
 * The catalog screen has two states: Loading, then Success, whose model may be null.
 */
package app.state

import com.prinelio.learning.model.CourseCatalogModel
import app.mvi.UiState

/**
 * 课程目录状态
 */
sealed interface CourseCatalogState : UiState {
    object Loading : CourseCatalogState
    data class Success(val data: CourseCatalogModel?) : CourseCatalogState
}
