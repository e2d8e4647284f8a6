/*
 * Opens the offline class screen for an offline-list item, passing its classId and the same fixed
 * 1 that CourseClickAction passes.
 */
package study.ui

import android.content.Context
import com.prinelio.learning.model.mixteaching.IStudyItemModel
import com.prinelio.learning.ui.classInfo.OfflineClassActivity

/**
 * 线下课项点击事件
 */
internal class OfflineClassClickAction(
    private val context: Context,
    private val model: IStudyItemModel
) : () -> Unit {
    override fun invoke() {
        OfflineClassActivity.start(context, model.classId, 1)
    }
}
