/*
 * Holds the chapter list's one state: the chapters once loaded.
 */
package course

import com.prinelio.learning.model.ChapterModel
import app.mvi.UiState

sealed interface ChapterListState: UiState {
    data class ChapterListLoaded(val chapterModels: List<ChapterModel>): ChapterListState
}
