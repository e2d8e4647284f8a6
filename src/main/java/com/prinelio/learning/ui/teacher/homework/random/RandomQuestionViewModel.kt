/*
 * Drives the random-question homework screen by handling three actions. Refresh loads chapters and
 * knowledge points in parallel into a Loaded state. SelectLore fetches the knowledge points for
 * one chapter and hands them to the action's callback. Publish serialises the chosen ids and then
 * creates or updates the homework. Each network path shows a loading dialog, closes it on success
 * or failure, and maps errors to a toast.
 */
package com.prinelio.learning.ui.teacher.homework.random

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import toast.ToastUtils

import app.time.UiDialogs
import com.prinelio.learning.ui.teacher.homework.edit.EditHomeworkIntent
import com.wosika.kale.base.BaseViewModel

import app.calravex.ErrorMapper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import network.NetworkModule

class RandomQuestionViewModel(val courseId: String, val editIntent: EditHomeworkIntent.Edit) :
    BaseViewModel<RandomQuestionViewState, RandomQuestionAction>() {

    /**
     * Supplies the two constructor arguments the ViewModel needs. create ignores modelClass and
     * always builds a RandomQuestionViewModel, which is why the cast is unchecked.
     */
    class Factory(val courseId: String, val editIntent: EditHomeworkIntent.Edit) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RandomQuestionViewModel(courseId, editIntent) as T
        }
    }
    /**
     * Maps a failure through ErrorMapper with a fixed fallback text and shows a toast only when
     * the mapping yields a non-null message.
     */
    private class ChapterExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val error= ErrorMapper.map(exception, "获取章节失败")
            error?.message?.let { ToastUtils.show(it) }

        }

    }

    /**
     * Each branch suspends until its work, including any toast or state change, has finished.
     */
    override suspend fun handleIntent(intent: RandomQuestionAction) {
        when (intent) {
            RandomQuestionAction.Refresh -> loadData(intent)
            is RandomQuestionAction.SelectLore -> loadKnowledgePoints(intent)
            is RandomQuestionAction.Publish -> saveHomework(intent)
        }
    }

    private suspend fun saveHomework(intent: RandomQuestionAction.Publish) {
        val edit = intent.edit
        // Builds a JSON-style array of quoted ids, or stays null when there are none
        var buffer: StringBuffer? = null
        // For ids a and b, index 0 opens with "[" then appends "a" and a comma, and index 1
        // appends "b" and "]", giving ["a","b"] with each id quoted. A null or empty list never
        // creates the buffer, so null is sent instead of "[]".
        intent.knowledgePointIds?.forEachIndexed { index, id ->
            if (index == 0) {
                buffer = StringBuffer().append("[")
            }
            buffer!!.append("\"$id\"")
            // The closing bracket is appended only on the last element, and every other element
            // gets a comma.
            if (index == intent.knowledgePointIds.count() - 1) {
                buffer!!.append("]")
            } else {
                buffer!!.append(",")
            }
        }
        val loreInfoIdsJson = buffer?.toString()
        // A present homeworkModel means the homework already exists and is updated; otherwise
        // a new one is created.
        if (edit.homeworkModel != null) {
            updateHomework(intent, loreInfoIdsJson)
        } else {
            addHomework(intent, loreInfoIdsJson)
        }

    }

    /**
     * Used as the fallback both when the server sends no msg and when ErrorMapper needs a default.
     */
    private val errorMsg = "未知错误"
    /**
     * A server-side rejection is rethrown through model.error so it reaches the same catch as
     * network errors. That catch returns early, so the success toast and Success state follow only
     * an accepted request.
     */
    private suspend fun addHomework(intent: RandomQuestionAction.Publish, loreInfoIdsJson: String?) {
        val edit = intent.edit
        UiDialogs.showLoading(true, "正在新增作业")
        try {
            val model = NetworkModule.Holder.api.addHomework(
                courseId, edit.chapterId, edit.sectionId,
                null, edit.title, edit.startDate, edit.endDate, edit.validType, edit.answerShowType,
                edit.scoreShowAnswer, edit.redoNumShowAnswer, edit.homeworkCategory, edit.homeworkType,
                edit.questionCreateType, intent.knowledgePoint,
                loreInfoIdsJson, intent.singleCount, intent.singleScore, intent.multiCount, intent.multiScore,
                intent.judgeCount, intent.judgeScore, intent.subjectiveCount, intent.subjectiveScore
            )
            // The dialog is closed before the success check, because the throw below would
            // otherwise skip this line. The catch closes it for failures raised earlier.
            UiDialogs.showLoading(false)
            if (!model.isSuccess()) {
                throw model.error(model.msg ?: errorMsg)
            }
        } catch (error: Throwable) {
            UiDialogs.showLoading(false)
            ErrorMapper.map(error, errorMsg)?.let { ToastUtils.show(it.message) }
            return
        }
        ToastUtils.show("发布成功")
        setState(RandomQuestionViewState.Success)
    }

    private suspend fun updateHomework(intent: RandomQuestionAction.Publish, loreInfoIdsJson: String?) {
        val edit = intent.edit
        val itemId = edit.homeworkModel?.itemId
        UiDialogs.showLoading(true, "正在修改作业信息")
        try {
            val api = NetworkModule.Holder.api
            // itemId!! is evaluated inside the try, so a missing itemId ends up as a toast rather
            // than an uncaught crash. The total count is the sum of the four type counts, for
            // example 5 + 3 + 2 + 0 = 10.
            val model = api.updateHomework(
                courseId, itemId!!, edit.title, edit.startDate,
                edit.endDate, edit.validType, edit.answerShowType,
                edit.scoreShowAnswer, edit.redoNumShowAnswer, edit.homeworkCategory,
                edit.homeworkType, edit.questionCreateType,
                (intent.singleCount + intent.multiCount + intent.judgeCount + intent.subjectiveCount),
                intent.knowledgePoint,
                loreInfoIdsJson, intent.singleCount, intent.singleScore, intent.multiCount, intent.multiScore,
                intent.judgeCount, intent.judgeScore, intent.subjectiveCount, intent.subjectiveScore
            )
            UiDialogs.showLoading(false)
            if (!model.isSuccess()) {
                throw model.error(model.msg ?: errorMsg)
            }
        } catch (error: Throwable) {
            UiDialogs.showLoading(false)
            ErrorMapper.map(error, errorMsg)?.let { ToastUtils.show(it.message) }
            return
        }
        ToastUtils.show("修改成功")
        setState(RandomQuestionViewState.Success)

    }

    /**
     * The callback runs only on success and gets an empty list when the response carries no data.
     */
    private suspend fun loadKnowledgePoints(intent: RandomQuestionAction.SelectLore) {
        UiDialogs.showLoading(true, "正在加载")
        val model = try {
            val api = NetworkModule.Holder.api
            val result = api.getRandomKnowledgePoint(courseId, intent.chapterId)
            UiDialogs.showLoading(false)
            if (!result.isSuccess()) {
                throw result.error(result.msg ?: errorMsg)
            }
            result
        } catch (error: Throwable) {
            UiDialogs.showLoading(false)
            ErrorMapper.map(error, errorMsg)?.let { ToastUtils.show(it.message) }
            return
        }
        intent.callback.invoke(model.data.orEmpty())
    }


    /**
     * Both requests start concurrently as children of withContext. If either fails, the sibling is
     * cancelled and the error is rethrown from withContext rather than being sent to the handler
     * attached to async.
     */
    private suspend fun loadData(intent: RandomQuestionAction) {
        val exceptionHandler = ChapterExceptionHandler(CoroutineExceptionHandler)
        try {
        withContext(Dispatchers.Main) {
            val chapter = async(exceptionHandler + Dispatchers.Main) {
                NetworkModule.Holder.api.getRandomChapter(courseId).dataOrThrow
            }
            val lore = async(exceptionHandler + Dispatchers.Main) {
                NetworkModule.Holder.api.getRandomKnowledgePoint(courseId, "").dataOrThrow
            }
            // Loaded is set only after both results arrive, so a partial result never reaches the
            // state.
            val chapters = chapter.await()
            val lores = lore.await()
            setState(RandomQuestionViewState.Loaded(chapters, lores))
        }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            // The handler is invoked by hand because the child failure surfaced here. The context
            // argument is ignored by the handler.
            exceptionHandler.handleException(coroutineContext, error)
        }
    }
}
