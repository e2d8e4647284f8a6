/*
 * Maps DocMenuWindow item ids to actions on its DocActivity, and ids it does not match do nothing.
 * Catalog opens the course directory. Mind map pauses video, switches to landscape and calls the
 * page's toMindMap. Discussion and notes open NoteActivity.
 */
package com.prinelio.learning.ui.digitalCourseware.doc

import android.content.pm.ActivityInfo
import com.prinelio.learning.R
import com.prinelio.learning.ui.digitalCourseware.directory.CourseDirectoryActivity
import com.prinelio.learning.ui.digitalCourseware.note.NoteActivity

internal class MenuItemListener(private val activity: DocActivity) : (Int) -> Unit {
    override fun invoke(id: Int) {
        when (id) {
            R.id.tvCatalog -> {
                CourseDirectoryActivity.start(activity, activity.coursewareId, activity.learningCode)
            }

            R.id.tvMind -> {
                activity.pauseVideo()
                // DocActivity.handleBack returns to portrait when the page's flag is "2".
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                activity.binding.webView.evaluateJavascript(
                    DocActivity.buildJsCall("toMindMap"),
                    null
                )
            }

            R.id.tvDiscussion -> {//讨论
                // The discussion and notes entries differ in the first two arguments, 1,0 versus
                // 0,1, and pass "" as the id, whereas JsBridge passes 2 and a groupId.
                NoteActivity.start(activity,1,0,"",activity.learningCode,activity.coursewareId,activity.learningCode)
            }

            R.id.tvNotes -> {//笔记
                NoteActivity.start(activity,0,1,"",activity.learningCode,activity.coursewareId,activity.learningCode)
            }
        }
    }
}
