/*
 * Handles a click on a digital course item by taking one of three paths. If the course is over, it
 * shows a sold-out dialog. If the course can be continued, it opens the document inside a
 * coroutine. Otherwise it opens the courseware catalogue and reloads the study list when the
 * catalogue returns a qualifying result.
 */
package study.ui

import android.content.Context
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.ui.digitalCourseware.CoursewareCatalogActivity
import com.prinelio.learning.ui.study.StudyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DigitalCourseClickAction(
    private val isOver: Boolean,
    private val context: Context,
    private val viewModel: StudyViewModel,
    private val id: String,
    private val model: DigitalCourseModel,
    private val scope: CoroutineScope
) : (() -> Unit) {
    override fun invoke() {
        if (isOver) {
            showSoldOutDialogContent(context, viewModel, id)
        } else {
            if (model.isContinue) {
                // openDoc runs in a coroutine launched in the scope supplied by the caller, so its
                // lifetime follows that scope.
                scope.launch {
                    openDoc(model, context, viewModel, id)
                }
            } else {
                CoursewareCatalogActivity.start(
                    context,
                    courseId = model.id ?: "",
                    isFromStudyPage = true
                ) {
                    // A null result skips the reload. Otherwise the first and third components are
                    // read and the second is ignored.
                    if (it != null) {
                        val (isSuccess, _, resultCode) = it
                        // Only a successful result whose code is "999" or "001" triggers a reload.
                        // For example, success with "002" or failure with "999" leaves the list
                        // unchanged.
                        if (isSuccess && (resultCode == "999" || resultCode == "001")) {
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
        }
    }
}
