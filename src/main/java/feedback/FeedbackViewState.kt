/*
 * Immutable ViewState whose defaults mean not loading, no feedback type model and no error.
 */
package feedback

import app.mvi.ViewState
import com.prinelio.learning.model.xinwei.FeedbackTypeModel

data class FeedbackViewState(
    val loading: Boolean = false,
    val feedbackTypeModel: FeedbackTypeModel? = null,
    val error: Throwable? = null
) : ViewState
