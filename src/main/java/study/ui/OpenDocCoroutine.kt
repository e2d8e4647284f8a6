/*
 * Opens a digital courseware document. It checks the course without a toast, and if the check
 * fails it shows the sold-out content and stops. Otherwise it waits 200 ms and starts DocActivity
 * with the model id and section id.
 */
package study.ui

import android.content.Context
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.ui.digitalCourseware.doc.DocActivity
import com.prinelio.learning.ui.study.StudyViewModel
import courseware.checkEffectiveCourse
import kotlinx.coroutines.delay

internal suspend fun openDoc(
    model: DigitalCourseModel,
    context: Context,
    viewModel: StudyViewModel,
    id: String,
) {
    // A null id becomes an empty string, both for the check and for the launch.
    val modelId = model.id ?: ""
    if (!checkEffectiveCourse(modelId, isShowToast = false)) {
        showSoldOutDialogContent(
            context = context,
            viewModel = viewModel,
            id = id,
        )
        return
    }
    delay(200L)
    val launcher = DocActivity.Companion
    val sectionId = model.sectionId ?: ""
    launcher.start(context, model.id ?: "", sectionId)
}
