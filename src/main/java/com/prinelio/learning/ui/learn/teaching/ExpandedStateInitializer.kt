/*
 * Computes a chapter's initial expanded state: true only when the chapter contains the item
 * currently selected in the chapter-list view state.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.prinelio.learning.model.teaching.Chapter
import course.navigation.TeachingViewState

class ExpandedStateInitializer (
    private val chapter : Chapter,
    private val viewState : State<TeachingViewState>
) : () -> MutableState<Boolean>
{
    override fun invoke() : MutableState<Boolean>
    {
        // The view state is read once, at call time, so the returned state does not follow later
        // selection changes.
        val chapterViewState = getChapterListViewState(viewState)
        return mutableStateOf(chapter.containItem(chapterViewState.selectedItemId))
    }
}
