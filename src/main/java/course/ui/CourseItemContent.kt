/*
 * Renders the course at a given index as a selectable item, as per-index content for a lazy list.
 */
package course.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prinelio.learning.model.xinwei.SelectCourseListModel

/**
 * CourseItemContent.
 */
internal class CourseItemContent(
    private val items: List<SelectCourseListModel.Site.Course>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        // Indexing throws when idx is outside items, so the item count given to the list must
        // match items.
        SelectableCourseItem(item = items[idx])
    }
}
