/*
 * Holds state for the self-test list screen: loading and error flags, plus an optional list of
 * self-test models.
 */
package app.question.ui

import app.mvi.ViewState
import com.prinelio.learning.model.teaching.SelfTestModel

data class SelfTestViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val data: List<SelfTestModel>? = null
) : ViewState
