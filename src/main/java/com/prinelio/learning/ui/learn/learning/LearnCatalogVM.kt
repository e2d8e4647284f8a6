/*
 * Loads course intro data and turns course events into chapter states. handleIntent sends each
 * CourseEvent to one of two private handlers. Saving a learn record marks the event's item as
 * viewed and pushes ChapterIdle. A refresh reloads the intro and pushes the chapter, section and
 * item whose homework id matches. Both handlers call the teaching API through
 * AppServices.ApiProvider and report results only through updateState from BaseViewModel. The
 * public getCourseIntro logs any thrown error and returns null in its place, so callers check for
 * null rather than catch.
 */
package com.prinelio.learning.ui.learn.learning

import app.common.GsonProvider
import app.course.state.ChapterEvent
import app.course.state.CourseEvent
import app.data.AppServices
import logging.Logger
import com.prinelio.learning.model.base.TeachingResult
import com.prinelio.learning.model.teaching.CourseIntroModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import kotlin.coroutines.cancellation.CancellationException

class LearnCatalogVM :
    BaseViewModel<ChapterEvent, CourseEvent>() {

    /**
     * 获取相应课程的课程介绍数据
     */
    suspend fun getCourseIntro(courseId: String): CourseIntroModel? {
        try {
            val response =
                AppServices.ApiProvider.teachingApi.fetchCourseIntro(courseId)
            return response.data
        } catch (e: Throwable) {
            Logger.reporter.error(e)
            return null
        }
    }

    /**
     * Event types other than the two handled ones fall into the empty else and leave state
     * unchanged.
     */
    override suspend fun handleIntent(intent: CourseEvent) {
        when (intent) {
            // 保存学习项学习数据，更新数据
            is CourseEvent.SaveCheckRecord -> {
                saveLearnRecord(intent)
            }
            // 刷新作业数据
            is CourseEvent.RefreshItem -> {
                refreshCourseIntro(intent)
            }
            else -> {
            }
        }
    }

    private suspend fun refreshCourseIntro(intent: CourseEvent.RefreshItem) {
        Logger.reporter.info("收到刷新请求，id为${intent.homeworkId}")
        val courseIntroModel = getCourseIntro(intent.courseId)
            ?: // 获取不到课程介绍时不处理
            return

        // Null lists at any level are skipped, and no match means no state is emitted.
        courseIntroModel.chapterList?.forEach chapterLoop@{ homeworkChapter ->
            homeworkChapter.sectionList?.forEach { homeworkSection ->
                homeworkSection.itemList?.forEach { item ->
                    // 如果找到匹配的作业id则找到了章节、节、学习项，继续查找下一个章节
                    if (item.homeworkId == intent.homeworkId) {
                        // The labelled return leaves only the current chapter's lambda. If
                        // homework "h1" appears in chapters 1 and 3, two RefreshItem states are
                        // emitted, one from each chapter.
                        return@chapterLoop updateState(
                            ChapterEvent.RefreshItem(
                                homeworkChapter,
                                homeworkSection,
                                item
                            )
                        )
                    }
                }
            }
        }
    }

    private suspend fun saveLearnRecord(intent: CourseEvent.SaveCheckRecord) {
        // The outer catch logs and swallows every failure except cancellation, so a failed save
        // never reaches the caller. Only a
        // success with isSuccess changes state.
        try {
            // A null item id or ware type is sent as an empty string; the call is still made.
            val response = AppServices.ApiProvider.teachingApi.checkLearnRecord(
                intent.item.id ?: "",
                intent.item.wareType ?: "",
                intent.courseId,
            )
            when {
                response is NetworkResult.Success && response.responseBody.isSuccess() -> {
                    // The viewed flag is set on the Item instance held by the event, so other
                    // holders of that same object see the change. The emitted ChapterIdle carries
                    // no data.
                    intent.item.viewed = true
                    updateState(ChapterEvent.ChapterIdle)
                }
                response is NetworkResult.Success && !response.responseBody.isSuccess() -> {
                    // The exception comes from the response body, and the logged message falls
                    // back to 未知异常. State is not changed.
                    val cause = NetworkResult.Failure.Exception<Any>(response.responseBody.getBusinessException())
                    Logger.reporter.error(cause.exception, "保存课程查看记录失败 ${response.responseBody.getMessage("未知异常")}")
                }
                response is NetworkResult.Failure.ServerError -> {
                    // Message order: the error body parsed as TeachingResult, then the response
                    // body, then the exception. Each fallback is "未知异常". The error body can be
                    // read only once, so it is read a single time here.
                    val errorMessage = when {
                        response.response.errorBody() != null -> {
                            try {
                                // Gson returns null for a null or empty string, which the elvis
                                // turns into the fallback. Malformed JSON throws, and the catch
                                // yields the fallback instead.
                                GsonProvider.gson.fromJson(
                                    response.response.errorBody()?.string(),
                                    TeachingResult::class.java
                                )?.getMessage("未知异常") ?: "未知异常"
                            } catch (e: Throwable) {
                                "未知异常"
                            }
                        }
                        response.response.body() != null -> {
                            response.response.body()?.getMessage("未知异常") ?: "未知异常"
                        }
                        else -> {
                            // This is the only ServerError path whose message comes from the
                            // exception itself.
                            response.exception.convertErrorMessage("未知异常")
                        }
                    }
                    Logger.reporter.error(response.exception, "保存课程查看记录失败 $errorMessage")
                }
                response is NetworkResult.Failure.Exception -> {
                    // Transport failures carry only an exception, and its message is converted
                    // with the same fallback.
                    val errorMessage = response.exception.convertErrorMessage("未知异常")
                    Logger.reporter.error(response.exception, "保存课程查看记录失败 $errorMessage")
                }
                else -> {
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation stop the calling coroutine instead of being logged as a
            // failed save.
            throw e
        } catch (e: Throwable) {
            Logger.reporter.error(e, "保存课程查看记录失败")
        }
    }
}
