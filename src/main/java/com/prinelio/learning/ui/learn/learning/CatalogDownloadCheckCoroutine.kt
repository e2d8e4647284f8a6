/*
 * Opens a catalog item, choosing the target from local download state. It first asks the course
 * database for saved sections whose download URL equals the item's video URL. If any exist, it
 * opens that URL directly as a document. Otherwise it searches the fragment's course intro for the
 * item and opens it with full course, chapter and section context. The database query runs in the
 * caller's context; only the activity start is launched on the main dispatcher.
 */
package com.prinelio.learning.ui.learn.learning

import com.drake.brv.BindingAdapter
import com.prinelio.learning.model.teaching.Item
import com.prinelio.learning.room.AppRoomDatabase
import com.prinelio.learning.ui.learn.learning.doc.LearnDocActivity
import app.course.state.CourseIntroStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.checkDownloadAndOpen(
    item: Item,
    holder: BindingAdapter.BindingViewHolder,
    fragment: LearnCatalogFragment
) {
    // A null video URL is looked up as an empty string rather than skipping the query.
    val videoUrl = item.videoUrl.orEmpty()
    val isDownloaded = AppRoomDatabase.getInstance().getMyCourseDao().getSectionByDownloadUrl(videoUrl).isNotEmpty()

    // launch does not wait, so this function returns before the activity is started; the job is a
    // child of the receiver scope.
    launch(Dispatchers.Main) {
        if (isDownloaded) {
            // The format is the text after the last dot, so "a/b.pdf" gives "pdf". With no dot,
            // lastIndexOf gives -1 and substring(0) returns the whole URL.
            LearnDocActivity.LAUNCHER.startForDocUrl(
                holder.context,
                videoUrl,
                item.videoUrl?.let { it.substring(it.lastIndexOf(".") + 1) } ?: "",
                item.title ?: "",
                item.note ?: ""
            )
            // A downloaded item never reaches the catalog scan below.
            return@launch
        }

        // After a match, the rest of that chapter is skipped
        chapters@ for (chapter in fragment.courseIntro?.chapterList!!) {
            for (section in chapter.sectionList!!) {
                for (currentItem in section.itemList!!) {
                    // Ids are compared with ==, so an item with a null id matches the first
                    // catalog item whose id is also null.
                    if (currentItem.id == item.id) {
                        // Missing strings become "", a missing chapter sequence becomes 0, and
                        // totalTime is widened to Long with 0 as default.
                        LearnDocActivity.LAUNCHER.startForCourse(
                            fragment.requireActivity(),
                            fragment.courseIntro?.courseId ?: "",
                            fragment.courseIntro?.courseImageUrl ?: "",
                            fragment.courseIntro?.courseName ?: "",
                            fragment.teachingClassId,
                            CourseIntroStore.teachingLearningCode ?: "",
                            chapter.id ?: "",
                            chapter.title ?: "",
                            chapter.sequence ?: 0,
                            section.id ?: "",
                            section.title ?: "",
                            currentItem.id ?: "",
                            currentItem.title ?: "",
                            currentItem.totalTime?.toLong() ?: 0L,
                            currentItem.videoUrl ?: "",
                            currentItem.videoUrl?.let { it.substring(it.lastIndexOf(".") + 1) } ?: ""
                        )
                        // Later chapters are not scanned, so only the first match starts the
                        // activity.
                        break@chapters
                    }
                }
            }
        }
    }
}
