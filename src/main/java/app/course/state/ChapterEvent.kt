/*
 * Defines the closed set of chapter states: an idle placeholder with no data, or a refresh that
 * carries the chapter, section and item together.
 */
package app.course.state

import app.mvi.UiState
import com.prinelio.learning.model.teaching.Chapter
import com.prinelio.learning.model.teaching.Item
import com.prinelio.learning.model.teaching.Section

sealed interface ChapterEvent : UiState {

    object ChapterIdle : ChapterEvent

    /**
     * 刷新章节、小节和条目
     */
    data class RefreshItem(
        val chapter: Chapter,
        val section: Section,
        val item: Item
    ) : ChapterEvent
}
