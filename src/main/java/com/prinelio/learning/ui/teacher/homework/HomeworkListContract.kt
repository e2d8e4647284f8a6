package com.prinelio.learning.ui.teacher.homework

import com.prinelio.learning.model.teacher.ChapterList
import com.prinelio.learning.model.teacher.HomeworkModel
import com.prinelio.learning.model.teacher.ReviewHomeworkDetailModel

/** Homework list filter; value is the type sent with getHomeworkList ("" all, "0" question bank, "1" other). */
enum class FilterType(val value: String) { ALL(""), QB("0"), OTHER("1") }

sealed class HomeworkListIntent {
    /** refresh reloads the list; with homeworkId only that row is replaced. */
    data class Load(val refresh: Boolean, val filterType: FilterType, val homeworkId: String? = null) : HomeworkListIntent()
    data class ReviewDetail(val homework: HomeworkModel, val itemId: String) : HomeworkListIntent()
    data class RemoveHomework(val homeworkId: String, val position: Int) : HomeworkListIntent()
}

sealed class HomeworkListState {
    object LoadFailed : HomeworkListState()
    object Finished : HomeworkListState()
    data class Loaded(val chapters: List<ChapterList>, val refresh: Boolean, val total: Int, val homeworkId: String?) : HomeworkListState()
    /** The homework has no questions yet (E0001): question selection opens. */
    data class ReviewDetail(val detail: ReviewHomeworkDetailModel, val itemId: String) : HomeworkListState()
    data class PreviewQuestions(val detail: ReviewHomeworkDetailModel, val homework: HomeworkModel) : HomeworkListState()
    data class Removed(val position: Int) : HomeworkListState()
}
