/*
 * Draws one digital courseware row by index from the paged items, handing the item and the view
 * model to courseCard.
 */
package study.ui

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.prinelio.learning.ui.study.StudyViewModel

/**
 * 数字课件项
 */
internal class DigitalCourseItemComposable(
    private val digitalCourseItems: LazyPagingItems<com.prinelio.learning.model.mixteaching.DigitalCourseModel>,
    private val vm: StudyViewModel
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        // Indexing LazyPagingItems may give null for a slot not yet loaded, and then nothing is
        // drawn.
        digitalCourseItems[index]?.let { digitalCourse ->
            courseCard(digitalCourse, vm)
        }
    }
}
