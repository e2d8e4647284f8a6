/*
 * Defines the actions the homework edit screen can receive; because the class is sealed, a `when`
 * over these cases can be checked for exhaustiveness.
 */
package com.prinelio.learning.ui.teacher.homework.edit

import android.os.Parcelable
import com.prinelio.learning.model.teacher.HomeworkModel
import kotlinx.parcelize.Parcelize
import viewaction.HomeworkViewAction

sealed class EditHomeworkIntent: HomeworkViewAction {

    object Initial: EditHomeworkIntent()

    /**
     * Parcelize generates the Parcelable code from the constructor properties, so homeworkModel
     * must also be parcelable; the defaults apply when a caller omits those fields.
     */
    @Parcelize
    data class Edit(val chapterId: String, val sectionId: String, val title: String,
                    val startDate: String, val endDate: String, val validType: String,
                    val answerShowType: String, val questionCreateType: String,
                    val homeworkCategory: String, val homeworkType: String = "0", val scoreShowAnswer: String = "-1", val redoNumShowAnswer: String = "-1",
                    val homeworkModel: HomeworkModel? = null): EditHomeworkIntent(), Parcelable

    data class LoadHomeworkDetail(val homeworkModel: HomeworkModel): EditHomeworkIntent()

    /**
     * Carries chapter and section names as well as their ids.
     */
    data class EditChapter(val homeworkModel: HomeworkModel, val chapterId: String, val sectionId: String,
                           val chapterName: String, val sectionName: String) : EditHomeworkIntent()

}
