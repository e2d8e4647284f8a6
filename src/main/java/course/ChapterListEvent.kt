package course

import com.prinelio.learning.model.ChapterModel
import app.mvi.UiState

/**
 * This is a UiState, not an intent, despite its Event name.
 */
sealed interface ChapterListEvent: UiState {
    data class ChapterListLoaded(val chapterModels: List<ChapterModel>): ChapterListEvent
}
