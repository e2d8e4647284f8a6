/*
 * Supplies the cell renderer for a lazy grid of courses: each non-null course is drawn as a
 * CourseCard inside a Box. The Box has screen padding only on the end and bottom, so adjacent
 * cells are spaced apart without an extra gap before the first column or row.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import com.prinelio.learning.model.xinwei.Course

object CourseItemHolder {

    /**
     * The grid index is ignored; when the course is null the lambda emits nothing, so that cell
     * stays empty.
     */
    val itemContent: @Composable LazyGridItemScope.(index: Int, course: Course?) -> Unit =
        { _, course ->
            if (course != null) {
                val alignment = Alignment.TopStart
                Box(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = Dimens.screenPadding,
                        bottom = Dimens.screenPadding
                    ),
                    contentAlignment = alignment,
                ) {
                    CourseCard(course)
                }
            }
        }
}
