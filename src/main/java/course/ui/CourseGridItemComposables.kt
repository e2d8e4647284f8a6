/*
 * Supplies an item lambda for a lazy grid that draws each non-null course as a padded CourseCard.
 */
package course.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.CourseCard
import com.prinelio.learning.model.xinwei.Course

object CourseGridItemComposables {

    /**
     * The index is ignored, and a null course renders nothing, which leaves an empty cell.
     */
    val courseItemContent: @Composable LazyGridItemScope.(index: Int, Course?) -> Unit = { _, course ->
        if (course != null) {
            Box(
                modifier = Modifier.padding(end = 6.dp, bottom = 6.dp),
            ) {
                CourseCard(course)
            }
        }
    }
}
