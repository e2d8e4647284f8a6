/*
 * Turns a Submit action into one save request for the chosen questions and reports the outcome
 * through view state. Each question becomes a JSON object string holding its id and integer score.
 * The list's toString joins these into one bracketed text, which is sent along with the course and
 * item ids. A Success result shows the server's message and sets Published; any other result
 * leaves the state unchanged.
 */
package com.prinelio.learning.ui.teacher.homework.publish

import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.teacher.IQuestion
import com.prinelio.learning.network.call.NetworkResult
import com.wosika.kale.base.BaseViewModel
import org.json.JSONObject
import network.NetworkModule
import toast.ToastUtils

class PublishQuestionViewModel : BaseViewModel<PublishViewState, PublishAction>() {

    override suspend fun handleIntent(action: PublishAction) {
        when (action) {
            is PublishAction.Submit -> {
                this.saveQuestions(action)
            }

            else -> {}
        }
    }

    private suspend fun saveQuestions(action: PublishAction.Submit) {

        // Each question is sent as a JSON string holding its id and score
        val jsonList = action.questions.fold(mutableListOf<String>()) { acc, questionBankModel ->
            val jsonObject = JSONObject().apply {
                put("id", (questionBankModel as IQuestion).id)
                put("score", questionBankModel.score.toInt())
            }
            acc += jsonObject.toString()
            acc
        }

        // Kotlin's List.toString gives "[a, b]", so two questions scored 40 and 60 produce text
        // like [{"id":…,"score":40}, {"id":…,"score":60}].
        val stringArray = jsonList.toString()
        val result = NetworkModule.Holder.api.saveQuestionBankQuestions(
            action.courseId,
            action.itemId,
            stringArray
        )
        if (result is NetworkResult.Success) {
            // The response body is cast to IResult to read its message.
            ToastUtils.show((result.responseBody as IResult<*>).getMessage())
            setState(PublishViewState.Published)
        }
    }
}
