/*
 * Lists what the homework editing screen can be told: the chapter tree, a save result, the loaded
 * homework with its current chapter and section, a picked chapter, or a hand-off to the
 * random-draw settings.
 */
package com.prinelio.learning.ui.teacher.homework.edit

import com.prinelio.learning.model.teacher.ChapterData
import com.prinelio.learning.model.teacher.ChapterObj
import com.prinelio.learning.model.teacher.EditHomeworkModel
import com.prinelio.learning.model.teacher.HomeworkInfoModel

sealed class EditHomeworkViewState {
    /** The homework detail could not be loaded. */
    object Loading : EditHomeworkViewState()
    data class ChapterListLoaded(val data: ChapterObj) : EditHomeworkViewState()
    data class SaveResult(val data: EditHomeworkModel.ItemObj) : EditHomeworkViewState()
    /**
     * chapter and section are nullable, while the full chapter tree always comes with the
     * homework, along with flags for published and for whether questions can be edited.
     */
    data class HomeworkLoaded(
        val homeworkInfo: HomeworkInfoModel, val chapters: ChapterObj, val chapter: ChapterData?,
        val section: ChapterData.Section?, val isPublished: Boolean, val canEditQuestions: Boolean
    ) : EditHomeworkViewState()
    /**
     * Ids and display names come together in this one state.
     */
    data class ChapterSelected(val chapterId: String, val sectionId: String, val chapterName: String, val sectionName: String) : EditHomeworkViewState()
    /** Random-draw homework: the draw settings screen takes the form on. */
    data class NavigateRandom(val edit: EditHomeworkIntent.Edit, val homeworkInfo: HomeworkInfoModel?) : EditHomeworkViewState()
}
