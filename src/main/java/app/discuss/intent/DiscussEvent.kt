/*
 * Sealed UiState results for a discussion list: a page of documents, an empty result, a collect
 * toggle, labels and chapters.
 */
package app.discuss.intent

import com.prinelio.learning.model.DCTopicModel
import com.prinelio.learning.model.DiscussChapterModel
import com.prinelio.learning.model.DocModel
import app.mvi.UiState

sealed interface DiscussEvent : UiState {
    data class Discuss(
        val refresh: Boolean,
        val moreData: Boolean,
        val noteList: MutableList<DocModel>
    ) : DiscussEvent

    object Idle : DiscussEvent
    /**
     * The position points at the list row whose collect state changed.
     */
    data class CollectOrCancelDiscuss(val position: Int) : DiscussEvent

    object EmptyResult : DiscussEvent

    data class Label(val data: String, val labels: List<DCTopicModel>) : DiscussEvent

    data class Chapter(val chapters: List<DiscussChapterModel>) : DiscussEvent
}
