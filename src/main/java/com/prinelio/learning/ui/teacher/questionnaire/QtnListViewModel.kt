/*
 * Loads a course's questionnaire list page by page and fetches one questionnaire's detail,
 * publishing each result as a QtnListState. handleIntent sends each action to its loader. Before
 * each request, loadList changes the shared page counter, and it steps the counter back when a
 * load-more fails, so the counter stays on the last page that loaded.
 */
package com.prinelio.learning.ui.teacher.questionnaire

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toast.ToastUtils
import app.time.UiDialogs
import com.prinelio.learning.model.teacher.base.IResult
import com.prinelio.learning.network.call.NetworkResult
import com.wosika.kale.base.BaseViewModel
import app.calravex.ErrorMapper
import network.NetworkModule

class QtnListViewModel(
    private val courseId: String,
) : BaseViewModel<QtnListState, QtnListAction>() {

    /**
     * Number of the page most recently requested. It starts at 1 and goes back to 1 on refresh.
     */
    private var page = 1

    class Factory(private val courseId: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            QtnListViewModel(courseId) as T
    }

    override suspend fun handleIntent(action: QtnListAction) {
        when (action) {
            is QtnListAction.LoadPage   -> loadList(action)
            is QtnListAction.OpenDetail -> loadDetail(action)
        }
    }

    private suspend fun loadList(action: QtnListAction.LoadPage) {
        // A refresh restarts at page 1, while a load-more asks for the next page, for example page
        // 4 after page 3.
        if (action.refresh) page = 1 else page++
        val errorMsg = "花名册加载失败"
        val showLoading = false
        val showToast = true
        var msg: String? = null
        var code: Any? = null
        val result = runCatching {
            val resp = NetworkModule.Holder.api.getQuestionnaireList(courseId, page)
            if (showLoading) UiDialogs.showLoading(false)
            if (resp is IResult<*>) {
                msg = resp.msg
                code = resp.code
                // A response that reports failure is thrown as an exception, so the failure
                // handling below treats it like a network error.
                if (!resp.isSuccess()) throw resp.error(msg ?: errorMsg)
            }
            resp
        }
        result.exceptionOrNull()?.let { e ->
            if (showLoading) UiDialogs.showLoading(false)
            // Map the failure to a displayable error, falling back to the default message
            val error = ErrorMapper.map(e, errorMsg)
            if (error != null && showToast) ToastUtils.show(error.message)
        }
        result.onSuccess { resp ->
            val list = resp.data?.records ?: emptyList()
            setState(
                QtnListState.Loaded(
                    items   = list,
                    refresh = action.refresh,
                    isLast  = page >= (resp.data?.pages ?: page),
                    total   = resp.data?.total ?: 0
                )
            )
        }.onFailure {
            setState(QtnListState.Empty)
            // Undo the earlier increment so the next load-more asks for the same page again.
            if (!action.refresh) page--
        }
    }

    private suspend fun loadDetail(action: QtnListAction.OpenDetail) {
        UiDialogs.showLoading(true)
        // Only a success changes state, and any other result is ignored. The loading dialog is
        // closed afterwards in both cases.
        when (val r = NetworkModule.Holder.api.getQuestionnaireDetail(courseId, action.item.id)) {
            is NetworkResult.Success -> setState(QtnListState.DetailState(r.responseBody))
            else -> {}
        }
        UiDialogs.showLoading(false)
    }
}
