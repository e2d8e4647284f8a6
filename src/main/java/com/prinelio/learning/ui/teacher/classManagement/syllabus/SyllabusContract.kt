package com.prinelio.learning.ui.teacher.classManagement.syllabus

import com.prinelio.learning.model.teacher.ChapterV2
import com.prinelio.learning.model.teacher.Item
import com.prinelio.learning.model.teacher.QuestionnaireDetailModel
import com.prinelio.learning.model.teacher.ReviewHomeworkDetailModel
import com.prinelio.learning.model.teacher.SyllabusModel

/** Loads of the syllabus (v1) and course catalogue (v2) screens, and of the homework or questionnaire an item opens. */
sealed class SyllabusEvent {
    data class LoadSyllabusIntent(val courseId: String) : SyllabusEvent()
    /** [courseId] is the teaching class id of the v2 catalogue. */
    data class LoadCatalogueIntent(val courseId: String) : SyllabusEvent()
    data class HomeworkDetailIntent(val courseId: String, val homework: Item) : SyllabusEvent()
    data class QuestionnaireDetailIntent(val courseId: String, val homework: Item) : SyllabusEvent()
}

/** Each screen renders the states it shows. */
interface SyllabusState {
    data class LoadingState(val model: SyllabusModel?) : SyllabusState
    data class HomeworkDetailLoaded(val detail: ReviewHomeworkDetailModel, val item: Item) : SyllabusState { val info get() = item }
    /** The homework has no questions yet (E0001); [item] is the catalogue item's id. */
    data class HomeworkDetailError(val detail: ReviewHomeworkDetailModel, val item: String) : SyllabusState {
        val model get() = detail
        val groupValue get() = item
    }
    data class QtnState(val response: QuestionnaireDetailModel) : SyllabusState { val state get() = response }
    data class CatalogueLoaded(val chapters: List<ChapterV2>?) : SyllabusState
    object EmptyCatalogue : SyllabusState
    object Error : SyllabusState
}
