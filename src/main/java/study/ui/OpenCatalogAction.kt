/*
 * Opens the courseware catalogue for a digital course from the study page. When the catalogue's
 * Boolean callback is true, it asks the view model to reload the list for the given id with the
 * current search keyword.
 */
package study.ui

import android.content.Context
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.ui.digitalCourseware.CoursewareCatalogActivity
import com.prinelio.learning.ui.study.StudyViewModel

class OpenCatalogAction(
    private val context: Context,
    private val model: DigitalCourseModel,
    private val viewModel: StudyViewModel,
    private val id: String
) : (() -> Unit) {
    override fun invoke() {
        CoursewareCatalogActivity.start(
            context,
            id = model.id ?: "",
            toStudy = true
        ) {
            // Reload only when the catalogue reports a change.
            if (it) {
                // The third LoadEvent argument is false here. The filter and refresh handlers pass
                // true.
                viewModel.dispatch(
                    ClassEvent.LoadEvent(
                        viewModel.getSearchKeyword(),
                        id,
                        false
                    )
                )
            }
        }
    }
}
