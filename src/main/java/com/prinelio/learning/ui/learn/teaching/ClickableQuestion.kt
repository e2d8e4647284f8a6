/*
 * Adds click handling for a question group to a caller's modifier, with QuestionClick as the
 * handler.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.prinelio.learning.model.teaching.QuestionGroup
import course.navigation.TeachingViewState

class ClickableQuestion (
    private val vm: TeachingViewModel,
    private val questionGroup: QuestionGroup,
    private val viewState : State<TeachingViewState>
) {
    @Composable
    fun apply(modifier: Modifier) : Modifier {
        // Remembered so the same interaction source survives recomposition instead of being
        // recreated on every pass.
        val interactionSource = remember { MutableInteractionSource() }
        // The clickable is chained after the caller's modifier, and a null indication means no
        // ripple or other press feedback is drawn.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = QuestionClick(vm, questionGroup, viewState)
        )
    }
}
