/*
 * View model for message-notification settings, driven by two intents: loading the settings list
 * and changing one setting. A successful load stores the returned model in msgSettingModel and
 * publishes it as state, while every failure publishes SettingState.Empty. An update depends on
 * that stored model: it copies the model with one flag changed, chosen by a numeric index, and
 * sends the whole model back to the server. So a load must succeed before an update does anything
 * beyond showing and hiding the loading indicator.
 */
package com.prinelio.learning.ui.message

import com.prinelio.learning.model.MsgSettingModel
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider.networkGson
import app.data.AppServices
import app.time.showLoading
import message.SettingIntent
import message.SettingState
import toast.ToastUtils

class SettingVM: BaseViewModel<SettingState, SettingIntent>() {

    /**
     * Holds the last loaded settings and stays null until a load succeeds. Each update replaces it
     * with the edited copy before saving, and the copy is kept even if the save fails.
     */
    var msgSettingModel:MsgSettingModel?=null
    override suspend fun handleIntent(intent: SettingIntent) {
        when (intent) {
            is SettingIntent.SettingList -> handleSettingList(intent)
            is SettingIntent.UpdateSetting -> handleUpdateSetting(intent)
        }
    }

    private suspend fun handleSettingList(intent: SettingIntent.SettingList) {

        val result = AppServices.ApiProvider.api.getStudentSettingList(intent.type)

        when (result) {
            is NetworkResult.Success -> {
                // A transport success whose business flag is false skips this branch and is
                // handled by the check below, which publishes Empty.
                if (result.responseBody.isSuccess()) {
                    val data = result.responseBody.resultData
                    msgSettingModel =data
                    setState(
                    SettingState.SettingStates(
                        data
                    ))
                }
            }

            else -> {}
        }
        // Business failures, server errors and exceptions all end in SettingState.Empty, so the
        // state alone does not tell them apart.
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {

            val errorMsg = result.responseBody.getBusinessException()
            errorMsg.let {
                NetworkResult.Failure.Exception<Any>(it)
            }
            val errorMessage = result.responseBody.getMessage("未知异常")
            setState(SettingState.Empty)//刷新失败
        } else if (result is NetworkResult.Failure.ServerError) {
            // Only one source is read, in this order: the error body, then a typed body, then the
            // exception.
            if (result.response.errorBody() != null) {
                // A malformed error body is ignored
                runCatching {
                    val errorMessage = networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java).getMessage("未知异常")
                }
            } else if (result.response.body() != null) {
                val errorMessage = (result.response.body() as IResult<*>?)?.getMessage("未知异常")
            } else {
                val errorMessage = result.exception.convertErrorMessage("未知异常")
            }

            setState(SettingState.Empty)//刷新失败
        } else if (result is NetworkResult.Failure.Exception) {
            val errorMessage = result.exception.convertErrorMessage("未知异常")
            setState(SettingState.Empty)//刷新失败
        }

    }
    private suspend fun handleUpdateSetting(intent: SettingIntent.UpdateSetting) {
        // The indicator is shown before the null check, so the early return must hide it again.
        showLoading(true)
        if (msgSettingModel==null){
            showLoading(false)
            return
        }
        // For example, type 3 with state X produces a copy whose homeworkNew is X and whose other
        // fields are unchanged. A type outside 0 to 12 changes nothing, yet the unchanged model is
        // still saved below.
        when (intent.type) {
            0 ->  msgSettingModel = msgSettingModel?.copy(
                courseDue = intent.state
            )
            1 ->  msgSettingModel = msgSettingModel?.copy(
                chapterDue = intent.state
            )

            2 ->  msgSettingModel = msgSettingModel?.copy(
                courseNotic = intent.state
            )
            3 ->  msgSettingModel = msgSettingModel?.copy(
                homeworkNew = intent.state
            )
            4->  msgSettingModel = msgSettingModel?.copy(
                homeworkDue = intent.state
            )
            5->  msgSettingModel = msgSettingModel?.copy(
                homeworkReject = intent.state
            )
            6->  msgSettingModel = msgSettingModel?.copy(
                selfTestNew = intent.state
            )
            7->  msgSettingModel = msgSettingModel?.copy(
                selfTestDue = intent.state
            )
            8->  msgSettingModel = msgSettingModel?.copy(
                newPost = intent.state
            )
            9 ->  msgSettingModel = msgSettingModel?.copy(
                reply = intent.state
            )
            10 -> msgSettingModel = msgSettingModel?.copy(
                questionnaireNew = intent.state
            )
            11 -> msgSettingModel = msgSettingModel?.copy(
                questionnaireDue = intent.state
            )
            12-> msgSettingModel = msgSettingModel?.copy(
                liveClass = intent.state
            )

        }
        // The full model is sent, not just the changed field; pageType is passed separately from
        // the field index.
        val result = AppServices.ApiProvider.api.saveOrUpdateSetting(intent.pageType,msgSettingModel)
        // Only a business success shows the server's message. Other returned results show nothing,
        // and the indicator is hidden either way.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()){
            ToastUtils.showToast(result.responseBody.getMessage())
        }
        showLoading(false)
    }



}
