/*
 * Opens the live plan screen for an offline-list item by its teachingClassId.
 * OfflineItemComposable attaches it as each row's live button action.
 */
package study.ui

import android.content.Context
import com.prinelio.learning.model.mixteaching.IStudyItemModel
import com.prinelio.learning.ui.live.LivePlanActivity

/**
 * 线下课直播按钮点击事件
 */
internal class LiveItemClickAction(
    private val context: Context,
    private val model: IStudyItemModel
) : () -> Unit {
    override fun invoke() {
        LivePlanActivity.start(context, model.teachingClassId)
    }
}
