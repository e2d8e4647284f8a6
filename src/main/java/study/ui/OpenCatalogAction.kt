package study.ui

import android.content.Context
import com.prinelio.learning.model.DigitalCourseModel
import com.prinelio.learning.ui.digitalCourseware.CoursewareCatalogActivity
import com.prinelio.learning.ui.study.StudyViewModel

/**
 * Opens the course catalog from the study page. A missing course id is sent as an empty string.
 */
class OpenCatalogAction(
    private val context: Context,
    private val model: DigitalCourseModel,
    private val viewModel: StudyViewModel,
    private val id: String
) : (() -> Unit) {
    override fun invoke() {
        CoursewareCatalogActivity.start(
            context,
            courseId = model.id ?: "",
            isFromStudyPage = true
        ) {
            // Same rule as the catalog branch of CourseClickAction: reload only on success with
            // "999" or "001".
            if (it != null && it.first && (it.third == "999" || it.third == "001")) {
                viewModel.dispatch(
                    ClassEvent.LoadEvent(
                        viewModel.searchKeyword,
                        id,
                        false
                    )
                )
            }
        }
    }
}
