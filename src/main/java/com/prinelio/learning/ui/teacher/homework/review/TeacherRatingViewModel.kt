/*
 * Turns a teacher's review actions into homework API calls: either submitting per-question scores,
 * summed into a total and serialized to JSON, or rejecting the homework with a reason. Both paths
 * show a loading dialog, call the API, turn unsuccessful responses into thrown errors, toast
 * mapped errors and move the view state forward only on success.
 */
package com.prinelio.learning.ui.teacher.homework.review

import app.time.UiDialogs
import com.prinelio.learning.model.teacher.request.RatingParam
import com.squareup.moshi.Moshi
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper
import network.NetworkModule
import toast.ToastUtils

/**
 * 老师评分.
 */
class TeacherRatingViewModel : BaseViewModel<RatingViewState, RatingIntent>() {

    /**
     * Built lazily on first submission and reused by every later one.
     */
    private val ratingAdapter by lazy { Moshi.Builder().build().adapter(RatingParam::class.java) }

    override suspend fun handleIntent(action: RatingIntent) {
        when (action) {
            is RatingIntent.Submit -> submitRating(action)
            is RatingIntent.Reject -> rejectHomework(action)
        }
    }

    private suspend fun submitRating(action: RatingIntent.Submit) {
        // A missing question object or list becomes an empty list, so a total of 0 with no items
        // is submitted.
        val wendaList = action.homework.questionObj?.wendaList.orEmpty()
        var totalScore = 0
        val params = mutableListOf<RatingParam.Item>()
        for (q in wendaList) {
            // Any unscored question ends the whole submission with an Error state, before the
            // dialog or any network call.
            val score = q.ratingScore
                ?: return updateState(RatingViewState.Error("还有未评分的题目"))
            // For example, scores 3 and 5 give a total of 8 and items with check scores "3" and
            // "5".
            totalScore += score
            params.add(RatingParam.Item(id = q.id, checkScore = score.toString()))
        }

        val ratingJson = ratingAdapter.toJson(
            RatingParam(
                score = totalScore.toString(),
                remarkContent = action.comment,
                wendaCheckList = params,
            )
        )

        UiDialogs.showLoading(true, "正在加载")
        runCatching {
            NetworkModule.Holder.api.homeworkRating(
                homeworkId = action.homeworkId,
                answerId = action.studentId,
                subjectId = action.classId,
                taskId = action.taskId,
                ratingJson = ratingJson,
            ).also {
                // Loading is hidden as soon as a response arrives, and again on any failure
                UiDialogs.showLoading(false)
                // Throwing sends unsuccessful responses to onFailure, so the Finished state is set
                // only for successful ones.
                if (!it.isSuccess()) throw it.error(it.msg ?: "未知错误")
            }
        }.onFailure {
            UiDialogs.showLoading(false)
            // When the mapper returns null, no toast is shown.
            ErrorMapper.map(it, "未知错误")?.let { e -> ToastUtils.show(e.message) }
        }.onSuccess { updateState(RatingViewState.Finished) }
    }

    /**
     * Follows the same dialog, request and error flow as submitRating, with no local validation
     * before the call.
     */
    private suspend fun rejectHomework(action: RatingIntent.Reject) {
        UiDialogs.showLoading(true, "正在加载")
        runCatching {
            NetworkModule.Holder.api.homeworkReject(
                homeworkId = action.homeworkId,
                studentId = action.studentId,
                classId = action.classId,
                taskId = action.taskId,
                reason = action.reason,
            ).also {
                UiDialogs.showLoading(false)
                if (!it.isSuccess()) throw it.error(it.msg ?: "未知错误")
            }
        }.onFailure {
            UiDialogs.showLoading(false)
            ErrorMapper.map(it, "未知错误")?.let { e -> ToastUtils.show(e.message) }
        }.onSuccess { updateState(RatingViewState.Rejected) }
    }
}
