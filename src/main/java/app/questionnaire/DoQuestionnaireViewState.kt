/*
 * Screen state for answering a questionnaire: an error flag, the questions (null until loaded) and
 * a message.
 */
package app.questionnaire

import app.mvi.ViewState

import com.prinelio.learning.model.teaching.IQuestion

data class DoQuestionnaireViewState(
    val isError:Boolean=false,
    val data:List<IQuestion>? = null,
    val errorMsg : String = ""
) : ViewState
