/*
 * A () -> Unit click handler built from the view model, a question group and the view state.
 * ClickableQuestion passes it as its onClick.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.State
import com.prinelio.learning.model.teaching.QuestionGroup
import course.navigation.TeachingViewState

class QuestionClick (
    private val vm: TeachingViewModel,
    private val questionGroup: QuestionGroup,
    private val viewState : State<TeachingViewState>
) : () -> Unit {
    // Clicking a question currently does nothing
    override fun invoke() {
    }
}
