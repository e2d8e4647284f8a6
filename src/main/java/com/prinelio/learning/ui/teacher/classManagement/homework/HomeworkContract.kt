package com.prinelio.learning.ui.teacher.classManagement.homework

import com.prinelio.learning.model.teacher.ChapterList
import com.prinelio.learning.model.teacher.HomeworkModel
import com.prinelio.learning.model.teacher.ReviewHomeworkDetailModel
import com.prinelio.learning.ui.teacher.homework.FilterType

/** Requests of the class's homework centre. */
sealed class HomeworkAction {
    /** A refresh reloads the list; otherwise only the homework [homeworkId] is replaced in place. */
    data class LoadHomeworkListAction(val isRefresh: Boolean, val type: FilterType, val homeworkId: String?) : HomeworkAction()
    /** [chapter] is the homework's catalogue item id, which question selection opens with. */
    data class LoadHomeworkDetailAction(val homework: HomeworkModel, val chapter: String) : HomeworkAction()
    data class RemoveHomeworkAction(val id: String, val position: Int) : HomeworkAction()
}

sealed class HomeworkUiState {
    object HomeworkListEmpty : HomeworkUiState()
    object RefreshList : HomeworkUiState()
    data class HomeworkListLoaded(val chapterList: List<ChapterList>, val isRefresh: Boolean, val total: Int, val homeworkId: String?) : HomeworkUiState()
    data class HomeworkDetailLoaded(val detail: ReviewHomeworkDetailModel, val homework: HomeworkModel) : HomeworkUiState()
    /** The homework has no questions yet (E0001): [homework] is the item id to pick them for. */
    data class HomeworkDetailError(val detail: ReviewHomeworkDetailModel, val homework: String) : HomeworkUiState()
    data class HomeworkRemoved(val position: Int) : HomeworkUiState()
}
