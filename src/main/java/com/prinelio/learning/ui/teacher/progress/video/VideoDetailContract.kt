package com.prinelio.learning.ui.teacher.progress.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.prinelio.learning.model.teacher.TeachingCourseModel
import com.prinelio.learning.model.teacher.VideoDetailModel

/** Video watching of a course: overall progress and the chapters' videos. */
sealed class VideoDetailIntent {
    object Load : VideoDetailIntent()
}

sealed class VideoDetailState {
    data class Loaded(val data: VideoDetailModel) : VideoDetailState()
    object Error : VideoDetailState()
}

/** Opens VideoDetailActivity for a class's course and reads back what it was opened with. */
object VideoPlayerLauncher {
    fun launch(context: Context, className: String, course: TeachingCourseModel, videoCount: String) {
        context.startActivity(
            Intent(context, VideoDetailActivity::class.java)
                .putExtra("className", className).putExtra("course", course).putExtra("videoCount", videoCount)
        )
    }

    fun getViewModelArgs(activity: Activity): TeachingCourseModel = activity.intent.getParcelableExtra("course")!!

    fun getTitleText(activity: Activity): String = activity.intent.getStringExtra("className").orEmpty()

    /** e.g. "共12个视频". */
    fun getProgressLabel(activity: Activity): String = "共${activity.intent.getStringExtra("videoCount") ?: "0"}个视频"
}
