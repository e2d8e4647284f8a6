/*
 * Holds the result screen's state: an error flag and an optional question model, both unset by
 * default.
 */
package app.question.ui

import app.mvi.ViewState
import com.prinelio.learning.model.teaching.TestingQuestionModel

data class TestingResultViewState(
    val isError: Boolean = false,
    val data: TestingQuestionModel? = null
) : ViewState
