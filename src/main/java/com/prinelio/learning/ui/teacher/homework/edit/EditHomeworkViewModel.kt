/*
 * Turns edit-homework intents into network calls and view states for one course. handleIntent
 * sends each intent to a private handler. Most handlers show a loading dialog, call
 * NetworkModule.Holder.api, and dispatch a state on success. On failure they map the throwable
 * with ErrorMapper and toast its message. homeworkInfo is shared between handlers: loadChapter
 * stores it and handleEdit forwards it when navigating to random creation, so it is null unless
 * LoadHomeworkDetail finished first.
 */
package com.prinelio.learning.ui.teacher.homework.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import toast.ToastUtils
import com.prinelio.learning.business.AvatarUrlHelper
import app.time.UiDialogs
import com.prinelio.learning.model.teacher.ChapterData
import com.prinelio.learning.model.teacher.HomeworkInfoModel
import com.prinelio.learning.model.teacher.SectionItemListModel
import com.wosika.kale.base.BaseViewModel
import app.calravex.ApiException as ApiError
import app.calravex.ErrorMapper
import network.NetworkModule
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EditHomeworkViewModel(val courseId: String) : BaseViewModel<EditHomeworkViewState, EditHomeworkIntent>() {

    /**
     * Written only by loadChapter once the detail request succeeds; it is never cleared
     * afterwards.
     */
    var homeworkInfo: HomeworkInfoModel? = null

    override suspend fun handleIntent(intent: EditHomeworkIntent) {
        when (intent) {
            EditHomeworkIntent.Initial -> {
                loadChapterList()
            }

            is EditHomeworkIntent.Edit -> {
                handleEdit(intent)
            }

            is EditHomeworkIntent.LoadHomeworkDetail -> {
                loadChapter(intent)
            }

            is EditHomeworkIntent.EditChapter -> {
                saveChapter(intent)
            }
        }
    }

    /**
     * Launches instead of suspending, so failures cannot reach a caller; they go to the handler
     * built here instead.
     */
    private fun loadChapter(intent: EditHomeworkIntent.LoadHomeworkDetail) {
        val coroutineExceptionHandler = object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // An ApiError whose code equals E000P calls AvatarUrlHelper.logout() and returns,
                // skipping both the toast and the state dispatch.
                if (exception is ApiError) {
                    if (exception.code == "E000P") {
                        AvatarUrlHelper.logout()
                        return
                    }
                }

                val apiError = ErrorMapper.map(exception, "获取作业详情失败")
                if(apiError?.message != null){
                    ToastUtils.show(apiError.message)
                }
                // Every other failure, including a non-success result thrown by dataOrThrow, ends
                // with the Loading state dispatched after the optional toast.
                dispatchState(EditHomeworkViewState.Loading)
            }
        }
        // Both requests start concurrently through async. The chapter result is awaited and
        // processed first, while the detail request may still be in flight.
        viewModelScope.launch(coroutineExceptionHandler+ Dispatchers.Main) {
            val homeworkDetailD = async {
                NetworkModule.Holder.api.getHomeworkDetail(courseId, intent.homeworkModel.id)
            }
            val chapterD = async {
                NetworkModule.Holder.api.getSelectedChapter(courseId, intent.homeworkModel.itemId)
            }
            val chapterResult = chapterD.await()
            val selectedChapter = chapterResult.dataOrThrow
            val chapterSectionItem = selectedChapter.chapterSectionItem
            var selectedSection: ChapterData.Section? = null
            var selectedChapterData: ChapterData? = null

            // Marks the chapter whose id equals chapterSectionItem.chapterId, and within it the
            // section whose id equals sectionId, by setting isSelected and remembering both. A
            // null chapterDataList leaves both selections null. If several entries match, the last
            // one is kept. A null chapterSectionItem with a non-empty list throws here and is
            // handled by the exception handler.
            selectedChapter.chapterDataList?.forEach {
                if (it.id == chapterSectionItem!!.chapterId) {
                    it.isSelected = true
                    selectedChapterData = it
                    it.childList.forEach { section ->
                        if (section.id == chapterSectionItem.sectionId) {
                            section.isSelected = true
                            selectedSection = section
                        }
                    }
                }
            }
            val homeworkDetailResult = homeworkDetailD.await()
            val homeworkDetail = homeworkDetailResult.dataOrThrow
            val homeworkInfoObj = homeworkDetail.homeworkInfoObj
            homeworkInfo = homeworkInfoObj
            selectedChapter.chapterSectionItem?.sectionId
            // The two edit permissions come from the raw detail result rather than from
            // homeworkInfoObj.
            dispatchState(
                EditHomeworkViewState.HomeworkLoaded(homeworkInfoObj,
                    selectedChapter,
                    selectedChapterData,
                    selectedSection,
                    homeworkDetailResult.canEditHomeworkType(),
                    homeworkDetailResult.canEditQuestionForm())
            )
        }

    }

    /**
     * The intent's sectionId is sent as chapterId to both getEditChapter and saveChapter. The
     * first returned item's id becomes resId. runCatching never rethrows, so the loading dialog is
     * hidden after either branch.
     */
    private suspend fun saveChapter(intent: EditHomeworkIntent.EditChapter) {
        UiDialogs.showLoading(true, "正在更新作业")
        val chapterId = intent.sectionId
        val homeworkItemId = intent.homeworkModel.itemId
        runCatching {
            val service = NetworkModule.Holder.api
            val sectionList = service.getEditChapter(courseId, chapterId)
            val list: SectionItemListModel = sectionList.dataOrThrow
            val firstList = list.dataList
            // An empty dataList gives resId "", and that empty id is still sent to saveChapter.
            val resId = firstList.firstOrNull()?.id ?: ""
            val saveResult = NetworkModule.Holder.api.saveChapter(courseId, homeworkItemId, chapterId, resId)
            // A non-success result is turned into a thrown error so onFailure handles it like a
            // network exception. "未知错误" is used when msg is null.
            if (!saveResult.isSuccess()) {
                throw saveResult.error(saveResult.msg ?: "未知错误")
            }
            saveResult
        }.onFailure {
            val apiError = ErrorMapper.map(it, "修改节点信息失败")
            if (apiError?.message != null) {
                ToastUtils.show(apiError.message)
            }
        }.onSuccess {
            ToastUtils.show("所在位置修改成功")
            // The names and ids in the dispatched state come from the intent, not from the server
            // response.
            dispatchState(EditHomeworkViewState.ChapterSelected(intent.chapterId,intent.sectionId,intent.chapterName,intent.sectionName))
        }
        UiDialogs.showLoading(show = false)
    }

    /**
     * A questionCreateType of "0" dispatches NavigateRandom with the cached homeworkInfo and makes
     * no request. Otherwise a non-null homeworkModel means update and null means add.
     */
    private suspend fun handleEdit(intent: EditHomeworkIntent.Edit) {
        val model = intent.homeworkModel
        val questionCreateType = intent.questionCreateType
        if(questionCreateType=="0"){
            dispatchState(EditHomeworkViewState.NavigateRandom(intent,homeworkInfo))
            return
        }
        if (model != null) {
            updateHomework(intent)
        } else {
            addHomework(intent)
        }
    }

    private suspend fun addHomework(intent: EditHomeworkIntent.Edit) {
        UiDialogs.showLoading(true, "正在新增作业")
        runCatching {
            val service = NetworkModule.Holder.api
            // The fourth argument is always passed as null when adding.
            val data = service.addHomework(
                courseId,
                intent.chapterId,
                intent.sectionId,
                null,
                intent.title,
                intent.startDate,
                intent.endDate,
                intent.validType,
                intent.answerShowType,
                intent.scoreShowAnswer,
                intent.redoNumShowAnswer,
                intent.homeworkCategory,
                intent.homeworkType,
                intent.questionCreateType
            )
            // The dialog is hidden right after the call returns, and again in onFailure. It
            // therefore closes whether the call throws or returns a non-success result.
            UiDialogs.showLoading(show = false)
            if (!data.isSuccess()) {
                throw data.error(data.msg ?: "未知错误")
            }
            data
        }.onSuccess {
            dispatchState(EditHomeworkViewState.SaveResult(it.data!!))
        }.onFailure {
            UiDialogs.showLoading(show = false)
            // The toast appears only when the mapper returns a non-null error. This differs from
            // saveChapter, which also checks the message.
            val apiError = ErrorMapper.map(it, "未知错误")
            if (apiError != null) {
                ToastUtils.show(apiError.message)
            }
        }
    }

    private suspend fun updateHomework(intent: EditHomeworkIntent.Edit) {
        // The homework id sent to updateHomework is homeworkModel.itemId. When it is null, the !!
        // below throws inside runCatching and ends in the failure toast.
        val homeworkId = intent.homeworkModel?.itemId
        UiDialogs.showLoading(true, "正在修改作业信息")
        runCatching {
            val service = NetworkModule.Holder.api
            val baseTeachingResult = service.updateHomework(
                courseId,
                homeworkId!!,
                intent.title,
                intent.startDate,
                intent.endDate,
                intent.validType,
                intent.answerShowType,
                intent.scoreShowAnswer,
                intent.redoNumShowAnswer,
                intent.homeworkCategory,
                intent.homeworkType,
                intent.questionCreateType
            )
            UiDialogs.showLoading(show = false)
            if (!baseTeachingResult.isSuccess()) {
                throw baseTeachingResult.error(baseTeachingResult.msg ?: "未知错误")
            }
            baseTeachingResult
        }.onSuccess {
            dispatchState(EditHomeworkViewState.SaveResult(it.data!!))
        }.onFailure {
            UiDialogs.showLoading(show = false)
            val apiError = ErrorMapper.map(it, "未知错误")
            if (apiError != null) {
                ToastUtils.show(apiError.message)
            }
        }

    }

    /**
     * Runs for the Initial intent and dispatches ChapterListLoaded with the result's data. It
     * follows the same dialog and error pattern as addHomework.
     */
    private suspend fun loadChapterList() {
        UiDialogs.showLoading(true, "正在加载")
        runCatching {
            val service = NetworkModule.Holder.api
            val chapterResult = service.getChapterList(courseId)
            UiDialogs.showLoading(show = false)
            if (!chapterResult.isSuccess()) {
                throw chapterResult.error(chapterResult.msg ?: "未知错误")
            }
            chapterResult
        }.onSuccess {
            dispatchState(EditHomeworkViewState.ChapterListLoaded(it.data!!))
        }.onFailure {
            UiDialogs.showLoading(show = false)
            val apiError = ErrorMapper.map(it, "未知错误")
            if (apiError != null) {
                ToastUtils.show(apiError.message)
            }
        }
    }

    /**
     * Passes courseId into the ViewModel because the default factory can only call a no-argument
     * constructor. It returns an EditHomeworkViewModel whatever modelClass is requested, hence the
     * unchecked cast.
     */
    class Factory(private val courseId: String) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditHomeworkViewModel(courseId) as T
        }
    }
}
