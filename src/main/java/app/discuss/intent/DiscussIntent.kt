/*
 * Sealed UiIntent set of requests a discussion screen sends: load a page of discussions, toggle
 * collect, delete, fetch labels, set top or nice, and load chapters.
 */
package app.discuss.intent

import com.prinelio.learning.model.params.TopOrNiceParam
import app.mvi.UiIntent

sealed interface DiscussIntent : UiIntent {
    /**
     * The refresh, coursewareId, courseCode and type values are required; the rest default to
     * empty, 0 or null.
     */
    data class Discuss(
        val refresh: Boolean,
        val coursewareId: String,
        val courseCode: String,
        val groupId: String = "",
        val type: Int,
        val queryRange: Int = 0,
        val labelId: String? = null,
        val chapterId: String? = null
    ) : DiscussIntent


    data class CollectOrCancelDiscuss(val id: String, val position: Int) : DiscussIntent
    data class DeleteDiscuss(val id: String) : DiscussIntent

    data class Label(val data: String, val learningCode: String) : DiscussIntent


    data class TopOrNice(val topOrNiceParam: TopOrNiceParam) : DiscussIntent


    data class Chapters(val digitalId: String) : DiscussIntent
}
