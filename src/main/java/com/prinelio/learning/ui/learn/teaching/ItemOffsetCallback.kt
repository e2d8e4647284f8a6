/*
 * Runs as a layout callback for one item row and publishes that row's vertical position into the
 * shared offset state when the row belongs to the selected item. The selection is read from the
 * view state on every layout pass, so selecting another item moves which row reports.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import com.prinelio.learning.model.teaching.Item
import course.navigation.TeachingViewState

class ItemOffsetCallback (
    private val item : Item,
    private val offset : MutableState<Int>,
    private val viewState : State<TeachingViewState>
) : (LayoutCoordinates) -> Unit
{
    override fun invoke(it : LayoutCoordinates)
    {
        // The position is relative to the parent layout, which is the chapter's column, not the
        // whole list.
        val positionInParent = it.positionInParent()

        val chapterViewState = getChapterListViewState(viewState)

        // Only the selected item reports its vertical position
        if(item.id == chapterViewState.selectedItemId)
        {
            // The float y is truncated toward zero, so 240.7 px is stored as 240.
            offset.value = positionInParent.y.toInt()
        }
    }
}
