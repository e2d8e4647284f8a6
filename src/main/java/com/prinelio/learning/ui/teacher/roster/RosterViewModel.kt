/*
 * Drives a roster screen that shows paged class members filtered by a keyword, plus a tree of
 * school menus. handleIntent dispatches the two intents. loadRoster keeps a page counter that
 * resets on refresh, advances on load-more, and steps back when a load-more fails. It then reports
 * either the loaded page or LoadFailed. loadSchools fetches the tree once, runs every level
 * through joinDefaultData and caches the result, so later calls resend the cache without a
 * request. Errors in both paths go through ErrorMapper, and no toast appears when it returns null.
 */
package com.prinelio.learning.ui.teacher.roster

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calravex.ErrorMapper
import com.prinelio.learning.business.AvatarUrlHelper
import app.time.UiDialogs
import com.prinelio.learning.model.teacher.IMultiMenuData
import com.prinelio.learning.model.teacher.joinDefaultData
import com.prinelio.learning.model.teacher.request.RosterParam
import com.wosika.kale.base.BaseViewModel
import network.NetworkModule
import toast.ToastUtils

/**
 * 花名册页面 VM
 */
class RosterViewModel(
    private val teachingClassId: String,
    private val tenantId: String,
) : BaseViewModel<RosterViewState, RosterIntent>() {

    /**
     * Cached school tree, already joined with default data. While it is null or empty, the next
     * LoadSchools fetches again.
     */
    private var schoolList: List<IMultiMenuData>? = null

    /**
     * 1-based page of the most recent roster request. Only loadRoster changes it.
     */
    private var page = 1

    /**
     * Passes the two constructor values through, so the provider can build this view model with
     * arguments.
     */
    class Factory(
        private val teachingClassId: String,
        private val tenantId: String,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RosterViewModel(teachingClassId, tenantId) as T
    }

    private suspend fun loadRoster(action: RosterIntent.LoadRoster) {
        // For example, a refresh sets page to 1, and two load-mores after it request pages 2 and
        // 3.
        if (action.isRefresh) page = 1 else page += 1
        val defaultMsg = "花名册加载失败"
        var msg: String? = null
        var code: Any? = null
        // Network errors and business failures both end up as a failed result here, so one mapping
        // step handles both.
        val result = runCatching {
            // The tenant id sent is read from the current user at call time, and it is null when
            // currentUser returns null.
            val response = NetworkModule.Holder.api.getRoster(
                RosterParam(
                    pageNo = page,
                    teachingClassId = teachingClassId,
                    tenantId = AvatarUrlHelper.currentUser()?.tenantId,
                    nameOrStudentId = action.keyword
                )
            )
            msg = response.msg
            code = response.code
            if (!response.isSuccess()) {
                // Throwing turns a business failure into a runCatching failure that carries the
                // server message, or the default text if there is none.
                throw response.error(msg ?: defaultMsg)
            }
            response
        }
        result.exceptionOrNull()?.let { e ->
            ErrorMapper.map(e, defaultMsg)?.let { ToastUtils.show(it.message) }
        }

        if (result.isSuccess) {
            val response = result.getOrThrow()
            // isLast is true once page reaches pages, for example page 3 of 3. Missing data counts
            // as the last page.
            sendViewState(
                RosterViewState.RosterLoaded(
                    info = response.data?.records ?: emptyList(),
                    isStart = action.isRefresh,
                    isLast = page >= (response.data?.pages ?: 0),
                    total = response.data?.total ?: 0,
                )
            )
        } else {
            sendViewState(RosterViewState.LoadFailed)
            // For example, if a load-more from page 2 fails, page was already 3 and is set back to
            // 2, so a retry asks for 3 again. A failed refresh keeps page at 1.
            if (!action.isRefresh) page -= 1
        }
    }

    private suspend fun loadSchools() {
        // On a cache hit, clearOldSelect is false so the screen can keep its current selection.
        if (!schoolList.isNullOrEmpty()) {
            sendViewState(RosterViewState.SchoolsLoaded(schoolList!!, clearOldSelect = false))
            return
        }

        val defaultMsg = "未知错误"
        UiDialogs.showLoading(true, "正在加载")
        var msg: String? = null
        var code: Any? = null
        val result = runCatching {
            val response = NetworkModule.Holder.api.getSchoolList(teachingClassId)
            // The dialog is hidden as soon as the call returns. A thrown call skips this line, so
            // the failure handler below hides it instead.
            UiDialogs.showLoading(false)
            msg = response.msg
            code = response.code
            if (!response.isSuccess()) {
                throw response.error(msg ?: defaultMsg)
            }
            response
        }
        result.exceptionOrNull()?.let { e ->
            UiDialogs.showLoading(false)
            ErrorMapper.map(e, defaultMsg)?.let { ToastUtils.show(it.message) }
        }

        if (result.isSuccess) {
            // Null or empty data sends no state and leaves the cache as it was.
            result.getOrThrow().data?.let {
                if (it.isNotEmpty()) {
                    // The innermost lists are joined first, each using its parent's name, and then
                    // each model's own child list is rebuilt the same way.
                    it.forEach { model ->
                        model.childList.forEach { child ->
                            child.childList = joinDefaultData(child.childList, child.name)
                        }
                        model.childList = joinDefaultData(model.childList, model.name)
                    }
                    // The top level is joined without a name.
                    schoolList = joinDefaultData(it)
                    // clearOldSelect is true because a newly fetched tree replaces any earlier
                    // one.
                    sendViewState(
                        RosterViewState.SchoolsLoaded(schoolList!!, clearOldSelect = true)
                    )
                }
            }
        }
    }

    override suspend fun handleIntent(intent: RosterIntent) {
        when (intent) {
            is RosterIntent.LoadRoster -> loadRoster(intent)
            is RosterIntent.LoadSchools -> loadSchools()
        }
    }
}
