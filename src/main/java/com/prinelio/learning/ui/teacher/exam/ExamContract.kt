package com.prinelio.learning.ui.teacher.exam

import com.prinelio.learning.model.teacher.ExamInfoModel
import com.prinelio.learning.model.teacher.HomeworkInfoV2Model
import unnamed.ConfigHomeworkDto

/** Exam paper detail: the paper, then its selection configuration. */
sealed class ExamDetailEvent {
    data class LoadExam(val id: String) : ExamDetailEvent()
    data class LoadQuestions(val id: String) : ExamDetailEvent()
}

sealed class ExamDetailState {
    data class Loaded(val examDetailInfo: HomeworkInfoV2Model?) : ExamDetailState()
    data class ConfigUpdated(val configHomeworkDto: ConfigHomeworkDto?) : ExamDetailState()
}

/** Review status of an exam submission; code is the status the service filters by. */
enum class ReviewType(val code: Int) { UnReview(0), Reviewed(2), UnSubmit(3) }

sealed class ReviewExamIntent {
    data class LoadPage(val type: ReviewType, val isRefresh: Boolean) : ReviewExamIntent()
}

sealed class ReviewExamState {
    data class Loaded(val isRefresh: Boolean, val list: List<ExamInfoModel>, val hasMore: Boolean, val total: Int) : ReviewExamState()
    object Finished : ReviewExamState()
}
