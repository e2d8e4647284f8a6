/*
 * Loads one homework for a screen and submits the user's answers with attached files. handleIntent
 * routes actions: loading calls doHomework and publishes Loaded or Error through updateState.
 * Submission runs in a fixed order. Non-document files are uploaded one at a time to obtain server
 * paths, and those paths are appended to the first essay question's answer. All answers are then
 * serialized to Base64 JSON and sent in one multipart request with the document files and the two
 * ids. On success a refresh event is posted and the current activity is replaced by the result
 * screen.
 */
package com.prinelio.learning.ui.learn.homework

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.GsonProvider
import app.common2.ActivityStack
import app.data.AppServices
import app.event.AppEvent
import app.time.FileExtensions
import app.time.StringUtils
import app.time.UiDialogs
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.base.Result
import com.prinelio.learning.model.params.HomeworkAnswerParam
import com.prinelio.learning.model.teaching.DoHomeworkModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.prinelio.learning.ui.learn.homework.result.OpenHomeworkResultActivity
import com.google.gson.GsonBuilder
import com.wosika.kale.base.BaseViewModel
import homework.ui.HomeworkAction
import homework.ui.HomeworkUiState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.ByteString.Companion.encodeUtf8
import toast.ToastUtils
import kotlin.coroutines.coroutineContext

/**
 * courseId and homeworkId are fixed for the life of the instance and are sent with both the load
 * call and the commit request.
 */
class OpenHomeworkVM(
    private val courseId: String,
    private val homeworkId: String
) : BaseViewModel<HomeworkUiState, HomeworkAction>() {
    
    // 支持的文档类型列表
    val documentExtensions = arrayOf(
        "doc", "docx", "ppt", "pptx", "xls", "xlsx", "zip", "rar", "pdf", "mp3", "mp4", "txt"
    )
    
    /**
     * NoOp loads the homework; CommitHomework2 submits it; other actions are ignored.
     */
    override suspend fun handleIntent(intent: HomeworkAction) {
        when (intent) {
            is HomeworkAction.NoOp -> {
                // 加载作业数据
                loadHomework()
            }
            is HomeworkAction.CommitHomework2 -> {
                // 提交作业
                submitHomework(intent)
            }
            else -> {}
        }
    }

    private suspend fun submitHomework(action: HomeworkAction.CommitHomework2) {
        // The dialog opened here is closed either by the failure branches of the upload loop or
        // inside commitHomework.
        UiDialogs.showLoading(true, "正在提交作业")
        
        val fileList = action.fileList
        val otherFiles = ArrayList<File>()
        val fileFiles = ArrayList<File>()
        val imgPathList = ArrayList<String>()

        // 分类文件：文档类型和其他类型
        fileList.forEach {
            // Files whose returned extension appears in documentExtensions go into the final
            // multipart commit, and every other file is uploaded on its own first. For example, if
            // the extension returned for a.pdf is pdf, that file is a document, while a .jpg file
            // is uploaded separately.
            val extension = FileExtensions.getFileExtension(it.name)
            if (extension in documentExtensions) {
                fileFiles.add(it)
            } else {
                otherFiles.add(it)
            }
        }

        // 上传非文档文件（图片等）
        for (file in otherFiles) {
            // Uploads run one after another, each awaited before the next. If the second of three
            // files fails, the whole submission stops, and the path already gathered from the
            // first file is dropped with the local list.
            val requestFile = file.asRequestBody()
            val multipartBody = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val response = AppServices.ApiProvider.api.confirmUserPhoto(
                multipartBody
            )
            
            when (response) {
                is NetworkResult.Success -> {
                    val success = response.responseBody.isSuccess()
                    if (success) {
                        val filePath = response.responseBody.file_path
                        // A missing file_path is recorded as an empty string, so the list still
                        // holds one entry per accepted upload.
                        imgPathList.add(filePath ?: "")
                        Logger.ErrorReporter.log("图片上传成功")
                    } else {
                        val e = NetworkResult.Failure.Exception<Any>(
                            response.responseBody.getBusinessException()
                        )
                        // A business-level rejection shows the server message or the fallback
                        // text, hides the dialog and returns without committing anything.
                        val message = response.responseBody.getMessage("未知异常")
                        ToastUtils.show(message)
                        UiDialogs.showLoading(false)
                        return
                    }
                }
                is NetworkResult.Failure.ServerError -> {
                    // The message is chosen in this order: the error body parsed as Result JSON,
                    // then the response body's message, then the exception's message. A parse
                    // failure or a null result falls back to the default text.
                    val message = if (response.response.errorBody() != null) {
                        try {
                            GsonProvider.gson.fromJson(
                                response.response.errorBody()?.string(),
                                Result::class.java
                            ).getMessage("未知异常")
                        } catch (e: Throwable) {
                            "未知异常"
                        }
                    } else if (response.response.body() != null) {
                        response.response.body()?.getMessage("未知异常")
                    } else {
                        response.exception.convertErrorMessage("未知异常")
                    }
                    ToastUtils.show(message ?: "未知异常")
                    UiDialogs.showLoading(false)
                    return
                }
                is NetworkResult.Failure.Exception -> {
                    val message = response.exception.convertErrorMessage("未知异常")
                    ToastUtils.show(message)
                    UiDialogs.showLoading(false)
                    return
                }
                else -> {}
            }
        }
        
        // 将上传的图片路径添加到答案中
        val question = action.homeworkModel.questionObj.wendaList?.firstOrNull()
        // Paths are attached only to the first essay question; an answer with no text yet gets
        // the pictures alone.
        if (question != null) {
            val uanswer = question.uanswer
            // The answer is rewritten only when it already has text or at least one path exists.
            // With neither, uanswer stays null instead of becoming an empty string.
            if (uanswer != null || imgPathList.isNotEmpty()) {
                question.uanswer = StringUtils.appendPaths(uanswer ?: "", imgPathList)
            }
        }
        
        // 构建答案JSON
        val userAnswerJson = convertAnswer(action.homeworkModel)
        
        // 提交作业（包括文档文件）
        commitHomework(
            fileFiles,
            userAnswerJson,
            action.homeworkModel.questionObj.showTimestamp ?: ""
        )
    }

    /**
     * 将考试内容转化为编码后的答案字符串
     *
     * @param data 考试内容
     * @return 编码后的答案JSON字符串
     */
    fun convertAnswer(data: DoHomeworkModel): String {
        // The whole model is logged through its toString before it is converted.
        Logger.ErrorReporter.log(data.toString())
        // Each question list maps to UserAnswer entries that carry the id and the user's answer. A
        // null list becomes an empty list, so it is still serialized rather than left out.
        val danxuanAnswers = data.questionObj.danxuanList?.map {
            HomeworkAnswerParam.UserAnswer(
                it.id,
                it.userAnswer,
                it.userAnswer
            )
        } ?: emptyList()

        // Multiple-choice entries pass multiUserAnswer as the second field, while the other three
        // types pass userAnswer in both answer fields.
        val duoxuanAnswers = data.questionObj.duoxuanList?.map {
            HomeworkAnswerParam.UserAnswer(
                it.id,
                it.multiUserAnswer,
                it.userAnswer
            )
        } ?: emptyList()

        val panduanAnswers = data.questionObj.panduanList?.map {
            HomeworkAnswerParam.UserAnswer(
                it.id,
                it.userAnswer,
                it.userAnswer
            )
        } ?: emptyList()

        val wendaAnswers = data.questionObj.wendaList?.map {
            HomeworkAnswerParam.UserAnswer(
                it.id,
                it.userAnswer,
                it.userAnswer
            )
        } ?: emptyList()

        val examAnswer = HomeworkAnswerParam(danxuanAnswers, duoxuanAnswers, panduanAnswers, wendaAnswers)
        val ret = GsonBuilder().disableHtmlEscaping().create().toJson(examAnswer)
        // The JSON's UTF-8 bytes are encoded as standard padded Base64; the two-byte string {}
        // would become e30=.
        return ret.encodeUtf8().base64()
    }

    /**
     * 获取作业数据
     */
    private suspend fun loadHomework() = withContext(coroutineContext) {
        // withContext on the caller's own context hands the Result back to the caller, but the
        // state updates below are the effect handleIntent relies on.
        val result = runCatching {
            val teachingResult = AppServices.ApiProvider.teachingApi.doHomework(
                courseId,
                homeworkId
            )
            // Only an unsuccessful reply with no message is turned into an exception. An
            // unsuccessful reply that does carry a message falls through, and that text becomes
            // the Error state.
            if (!teachingResult.isSuccess() && teachingResult.returnMessage.isNullOrBlank()) {
                throw Exception()
            }
            teachingResult
        }

        // Any thrown exception, including the one raised above, is logged and reported with the
        // generic load-failure text.
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.ErrorReporter.logThrowable(error)
            updateState(HomeworkUiState.Error("加载失败"))
        }

        if (result.isSuccess) {
            val teachingResult = result.getOrThrow()
            if (teachingResult.isSuccess()) {
                // A successful reply is expected to carry both homeworkObj and questionObj, while
                // nodeObj may be absent.
                val hw = DoHomeworkModel(
                    teachingResult.homeworkObj!!,
                    teachingResult.questionObj!!,
                    nodeObj = teachingResult.nodeObj
                )
                // 加载成功
                updateState(HomeworkUiState.Loaded(hw))
            } else {
                // 加载失败
                updateState(HomeworkUiState.Error(teachingResult.returnMessage ?: "加载失败"))
            }
        }
        result
    }

    private suspend fun commitHomework(
        attachmentList: List<File>,
        questionJson: String,
        showTimestamp: String
    ) = withContext(coroutineContext) {
        val result = runCatching {
            // Everything goes out as one multipart/form-data body. Each document file is added
            // under the same uploadFile field name, so two attachments produce two uploadFile
            // parts.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

            attachmentList.forEachIndexed { _, f ->
                val file = f
                builder.addFormDataPart(
                    "uploadFile",
                    file.name,
                    file.asRequestBody(MultipartBody.FORM)
                )
            }

            builder.also {
                // The Base64 answer string, the timestamp and both ids are sent as plain text
                // fields, with homeworkId sent under the name paperId.
                it.addPart(
                    MultipartBody.Part.createFormData(
                        "userAnswerJSONString",
                        questionJson
                    )
                )
                it.addPart(
                    MultipartBody.Part.createFormData(
                        "showTimestamp",
                        showTimestamp
                    )
                )
                it.addPart(MultipartBody.Part.createFormData("courseId", courseId))
                it.addPart(MultipartBody.Part.createFormData("paperId", homeworkId))
            }

            val requestBody = builder.build()

            val response = AppServices.ApiProvider.teachingApi.commitHomeworkWithFile(
                requestBody
            )
            if (response.isSuccess()) {
                return@runCatching response.returnMessage ?: "作业提交成功"
            } else {
                // A rejected commit becomes an exception carrying returnMessage, which may be
                // null; the failure branch below then uses its own fallback text.
                throw Exception(response.returnMessage)
            }
        }

        if (result.isSuccess) {
            val successMessage = result.getOrThrow()
            // The toast, the event and the navigation run on the main dispatcher. The refresh
            // event is keyed by the class name of LearnActivityRefresh, carries homeworkId and is
            // posted with a zero delay argument.
            withContext(Dispatchers.Main) {
                // 在UI线程中执行Toast显示
                ToastUtils.show(successMessage)
                // 发送刷新事件
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                    AppEvent.LearnActivityRefresh::class.java.name, AppEvent.LearnActivityRefresh(
                        homeworkId
                    ),
                    0L
                )
                // 处理完成
                UiDialogs.showLoading(false)
                
                // 延迟500毫秒后再关闭当前activity
                delay(500L)
                
                // 在finish之前启动新的结果页面，使用当前activity作为启动 context
                val currentActivity = ActivityStack.currentActivity
                // The 500 ms pause comes before the top activity is looked up. The result screen
                // is started from that activity, and then it is finished. When there is no current
                // activity, neither step runs.
                if (currentActivity != null) {
                    // 启动作业结果页面，使用当前activity作为context
                    OpenHomeworkResultActivity.start(currentActivity, courseId, homeworkId)
                    // finish当前activity
                    currentActivity.finish()
                }
            }
        }
        val error = result.exceptionOrNull()
        // Any failure while building or sending the commit hides the dialog, logs the error and
        // toasts its message.
        if (error != null) {
            UiDialogs.showLoading(false)
            Logger.ErrorReporter.logError(error)
            val message = error.message ?: "作业提交失败"
            ToastUtils.show(message)
        }
        result
    }

    class Factory(private val courseId: String, private val homeworkId: String) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * This factory ignores modelClass and always builds OpenHomeworkVM with the stored ids.
         * The unchecked cast holds only when the requested class is OpenHomeworkVM or one of its
         * supertypes.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OpenHomeworkVM(courseId, homeworkId) as T
        }
    }
}
