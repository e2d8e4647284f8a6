/*
 * Rating intents: load a page, post text with a Float rating, or like a comment model at its list
 * position.
 */
package app.state

import com.prinelio.learning.model.RatingItemModel
import app.mvi.UiIntent

sealed interface RatingIntent : UiIntent {
    data class Load(val isRefresh: Boolean) : RatingIntent
    data class PostRating(val content: String, val rating: Float) : RatingIntent
    data class LikeComment(val model: RatingItemModel, val modelPosition: Int) : RatingIntent
}
