package com.prinelio.learning.ui.teacher.homework.review

import com.prinelio.learning.model.teacher.HomeworkInfoV2Model
import com.prinelio.learning.model.teacher.QuestionInfoModel
import com.prinelio.learning.model.teacher.ReviewHomeworkModel
import com.prinelio.learning.model.teacher.ReviewHomeworkV2Model
import com.prinelio.learning.model.teacher.StudentHomeworkModel
import com.prinelio.learning.model.teacher.request.CorrectHomeworkParam

/** v1 review tabs; code is the status the list request sends. */
enum class ReviewStatus(val code: Int) { UnReview(0), Rejected(1), Reviewed(2), UnSubmit(3) }

/** v2 review tabs; code is the status the list request sends. */
enum class ReviewHomeworkType(val code: Int) { UnReview(0), Rejected(1), Reviewed(2), UnSubmit(3) }

/** What the result page shows: a graded (0) or a rejected (1) submission. */
enum class ReviewResultType(val value: Int) { Finish(0), Reject(1) }

// ---- v1 review list
sealed interface ReviewHomeworkListAction {
    data class Load(val isRefresh: Boolean) : ReviewHomeworkListAction
    /** isQuestionBank: a reviewed question-bank homework opens its score page, else the preview with list. */
    data class OpenReview(
        val reviewModel: ReviewHomeworkModel,
        val list: ArrayList<ReviewHomeworkModel>,
        val isQuestionBank: Boolean
    ) : ReviewHomeworkListAction
}

sealed interface ReviewHomeworkListState {
    /** The load failed; the list shows its error view. */
    object Loading : ReviewHomeworkListState
    data class Loaded(val list: List<ReviewHomeworkModel>, val isRefresh: Boolean, val hasMore: Boolean, val total: Int) :
        ReviewHomeworkListState
    data class Preview(val model: ReviewHomeworkModel, val list: ArrayList<ReviewHomeworkModel>) : ReviewHomeworkListState
    data class Score(val model: ReviewHomeworkModel) : ReviewHomeworkListState
}

// ---- v2 review list
sealed interface ReviewHomeworkListEvent {
    data class RefreshIntent(val isRefresh: Boolean) : ReviewHomeworkListEvent
    object Other : ReviewHomeworkListEvent
}

sealed interface ReviewHomeworkListUiState {
    /** The load failed; the list shows its error view. */
    object LoadingState : ReviewHomeworkListUiState
    data class LoadedState(val list: List<ReviewHomeworkV2Model>, val isRefresh: Boolean, val isLastPage: Boolean, val total: Int) :
        ReviewHomeworkListUiState
    object EmptyState : ReviewHomeworkListUiState
    object ErrorState : ReviewHomeworkListUiState
}

// ---- one student's submission (v1) and the homework paper (v2)
sealed interface HomeworkDetailIntent { object LoadIntent : HomeworkDetailIntent }

sealed interface HomeworkDetailState {
    data class Loaded(val studentHomework: StudentHomeworkModel) : HomeworkDetailState
    object Failed : HomeworkDetailState
}

sealed interface HomeworkDetailV2Intent { object LoadIntent : HomeworkDetailV2Intent }

sealed interface HomeworkDetailV2State {
    data class Loaded(val homeworkInfo: HomeworkInfoV2Model?) : HomeworkDetailV2State
    object Reset : HomeworkDetailV2State
}

// ---- grading v1
sealed interface RatingIntent {
    data class Submit(
        val classId: String, val homeworkId: String, val studentId: String, val taskId: String,
        val comment: String, val homework: StudentHomeworkModel
    ) : RatingIntent

    data class Reject(
        val classId: String, val homeworkId: String, val studentId: String, val taskId: String, val reason: String
    ) : RatingIntent
}

sealed interface RatingViewState {
    object Finished : RatingViewState
    object Rejected : RatingViewState
    data class Error(val message: String) : RatingViewState
}

// ---- grading v2
sealed interface ReviewIntent {
    /** id: the student's answer sheet. */
    data class LoadQuestions(val id: String, val classId: String) : ReviewIntent
    data class CorrectHomework(val param: CorrectHomeworkParam) : ReviewIntent
    data class RejectHomework(val id: String, val rejectCase: String, val classId: String) : ReviewIntent
}

sealed interface ReviewState {
    object Loading : ReviewState
    data class Success(val questions: List<QuestionInfoModel>?) : ReviewState
    object Failed : ReviewState
    /** Graded. */
    object Submitted : ReviewState
    /** Rejected. */
    object Finished : ReviewState
}
