/*
 * Draws one row of the offline course list by index, mapping the IStudyItemModel's fields and
 * flags into courseInfoContent. Unlike the mixed list, each row's main click opens the offline
 * class screen whatever isTest or openFlag say. The live button opens the live plan screen.
 */
package study.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.prinelio.learning.model.mixteaching.IStudyItemModel

/**
 * 线下课项
 */
internal class OfflineItemComposable(
    private val items: List<IStudyItemModel>,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        // This is direct list access, so index must be below items.size; CourseListBuilder passes
        // that size as the row count.
        val model = items[index]
        courseInfoContent(
            title = model.title,
            imageUrl = model.imageUrl,
            theClass = model.theClass,
            className = model.className,
            term = model.term,
            teacher = model.teacher,
            isTest = model.isTest(),
            isOfflineCourse = model.isOfflineCourse(),
            openFlag = model.openFlag,
            isLive = model.isLive(),
            learningCode = model.learningCode,
            onLiveClick = LiveItemClickAction(context, model),
            onClick = OfflineClassClickAction(context, model)
        )
    }
}
