/*
 * Renders one chapter entry in a lazy list: a title row, the animated chapter body and a fixed gap
 * below it. The entry's expanded flag is seeded from the current selection and then kept in
 * saveable state.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.dp
import com.prinelio.learning.model.teaching.Chapter
import app.compose.lazyItemGap
import course.navigation.TeachingViewState

class ChapterItem (
    private val items : List<Any>,
    private val viewState : State<TeachingViewState>,
    private val offset : MutableState<Int>
)
{

    @Composable
    fun LazyItemScope.Content(index : Int)
    {
        // Throws ClassCastException if the entry at this index is not a Chapter.
        val chapter = items[index] as Chapter

        // The initializer runs only on first composition or restore. Later changes to the
        // selection do not re-expand this chapter.
        val isExpanded = rememberSaveable { ExpandedStateInitializer(chapter, viewState).invoke() }

        showChapterTitleRow(chapter.title ?: "", isExpanded)

        // Reading isExpanded.value here means flipping the flag recomposes this entry and animates
        // the body in or out.
        AnimatedVisibility(
            visible = isExpanded.value,
            enter = expandVertically(),
            exit = shrinkVertically(),
            content = { with(ChapterContent(chapter, offset, viewState)) { Content() } }
        )

        lazyItemGap(13.dp)
    }
}
