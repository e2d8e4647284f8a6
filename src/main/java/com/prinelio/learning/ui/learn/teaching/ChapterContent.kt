/*
 * Renders the body of one expanded chapter as a top-aligned, start-aligned column: a header for
 * each section, followed by a row for each of that section's items. Each item row carries an
 * ItemOffsetCallback modifier, so whenever the rows are laid out, the selected item's vertical
 * position is written into the shared offset state. That state is owned by the caller and shared
 * with ChapterItem.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.prinelio.learning.model.teaching.Chapter
import course.navigation.TeachingViewState

class ChapterContent (
    private val chapter : Chapter,
    private val offset : MutableState<Int>,
    private val viewState : State<TeachingViewState>
)
{
    @Composable
    fun AnimatedVisibilityScope.Content()
    {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // A null section list renders an empty column, and a null title is shown as an empty
            // header.
            val sectionList = chapter.sectionList

            sectionList?.forEach { section ->
                section.title.let { showSectionHeader(it ?: "") }

                // A section with a null item list shows only its header.
                section.itemList?.let { items ->
                    items.forEach { item ->
                        val modifier = Modifier.onGloballyPositioned(
                            ItemOffsetCallback(
                                item,
                                offset,
                                viewState
                            )
                        )

                        // The position is looked up with indexOf, so in a three-item list only the
                        // third item gives 2 == 2 and is flagged last.
                        val isLast = items.indexOf(item) == items.size - 1

                        showItemRow(
                            modifier,
                            chapter,
                            section,
                            item,
                            isLast
                        )
                    }
                }
            }
        }
    }
}
