/*
 * Drives the study screen's course lists, for three course types ("混合课", "线下课", "数字课件"), and the
 * two-level filter popup that switches between them. handleAction sends each ClassEvent to a
 * suspend loader, and the loaders publish results through renderState copies of StudyViewState.
 * Two Paging 3 pagers stream the mixed and digital lists, and both read the current search keyword
 * on every load. The popup's select listener writes the keyword and fires a filter event, and its
 * dismiss listener rewrites the title from the last pick. Subscriptions on the app-wide event bus
 * reload the offline list after a scan and reset everything after a login.
 */
package com.prinelio.learning.ui.study

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.common2.ActivityStack
import app.common2.AppContextHolder as GlobalDelegate
import app.data.AppServices.ApiProvider
import app.event.AppEvent
import logging.Logger
import app.mvi.UiEvent
import app.time.UiDialogs
import app.time.dpToPx
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.model.params.DCListParam
import com.prinelio.learning.model.xinwei.StudyListModel
import com.prinelio.learning.mvi.BaseViewModel
import com.prinelio.learning.network.Api
import com.prinelio.learning.popup.fliter.MultiMenuPopWindow
import com.prinelio.learning.ui.widget.LayoutState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import app.compose.PagingError
import study.ui.ClassEvent
import study.ui.StudyViewState
import study.ui.StudyFilterModel
import menu.AllMultiMenuData
import menu.MenuItem2
import razerdp.basepopup.BasePopupWindow
import com.prinelio.learning.network.conver.ifBusinessFailure
import com.prinelio.learning.network.conver.if_succ
import study.ui.StudyEvent
import toast.ToastUtils

/**
 * 学习界面的 ViewModel，继承 BaseViewModel 并遵循 MVI 设计模式。
 * 包含与学习课程操作相关的事件和状态。
 */
class StudyViewModel : BaseViewModel<ClassEvent, StudyViewState, UiEvent>() {

    // 搜索关键字
    private val searchKeyword = mutableStateOf("")

    // 当前选中的课程标签
    var selectedTab = MutableStateFlow("线下课")

    // 全部课程标签
    private val allCoursesLabel: String = "全部课程"

    // 混合教学课程标签
    val mixTitle: String = "混合课 $allCoursesLabel"

    // 当前页面的标题
    private val title = mutableStateOf("混合课 $allCoursesLabel")

    // 获取当前标题
    fun getTitle(): String {
        return title.value
    }

    // 获取 UI 状态，转换为正确的类型
    private val uiState: StudyViewState
        get() = state.value as StudyViewState

    fun getSearchKeyword(): String {
        return searchKeyword.value
    }

    // 创建初始状态，包含刷新和加载状态
    override fun createInitialState(): StudyViewState {
        // The first screen starts in Loading, and stays there until the first load renders
        // Success, Empty or Error.
        return StudyViewState(
            swipeRefreshState = false,
            layoutState = LayoutState.Loading
        )
    }

    // 课程分页流
    var courseFlow: Flow<PagingData<StudyListModel.Record.Course>> = createCoursePager()

    // 数字课程分页流
    var digitalCourseFlow: Flow<PagingData<DigitalCourseModel>> = createDigitalCoursePager()

    // 刷新状态
    val refreshing = mutableStateOf(false)

    // 筛选弹出窗口相关
    val filterPopup: MultiMenuPopWindow get() = builtFilterPopup?.takeIf { it.context != null } ?: run {
        // The popup is created on first access, and again once the activity it was bound to is
        // destroyed (a rotation): bound to the activity on top of the stack and to the menus built so
        // far. It throws if there is no current activity, so such an access must happen while an
        // activity is shown.
        val popup = MultiMenuPopWindow(ActivityStack.currentActivity!!)
        popup.filledBackgrounds = listOf(R.color.white, R.color.globalBackground)
        popup.emptyBackgrounds = listOf(R.color.white, R.color.globalBackground)
        popup.weights = listOf(1, 1)
        popup.labelShownWhenSelected = listOf(false, false)
        popup.selectedRowColors = listOf(R.color.globalBackground, R.color.transparent)
        popup.unselectedRowColors = listOf(R.color.transparent, R.color.transparent)
        popup.cascade = true
        popup.setHeight(dpToPx(140))
        popup.labelHidden = listOf(true, true)
        popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                // The title is the tab plus the names of every picked item after the course type.
                // With tab "混合课" and pick [type, project "A"], the title becomes "混合课 A " with a
                // trailing space. An empty pick leaves the title unchanged.
                if (positionData.isNotEmpty()) {
                    title.value = selectedTab.value + " ${positionData.drop(1).mapNotNull { it?.name }.joinToString(",")} "
                }
            }
        })
        // A pick of a course type and one of its entries searches that entry (a project or a
        // courseware category) among the courses of that type.
        popup.setOnSelectListener { data ->
            positionData = data
            // The entry's id becomes the keyword the pagers and the digital probe send to the
            // server; picking only a type clears it to an empty string.
            setSearchKeyword(data.getOrNull(1)?.id ?: "")
            // The course type at index 0 is required here, because indexing an empty pick would
            // throw.
            onEvent(StudyEvent.StudyFilterEvent(data[0]))
        }

        // filterMenus stays empty until buildFilterMenus has finished, so a popup created earlier
        // has no rows until that step rebinds it.
        popup.bindData(filterMenus)
        builtFilterPopup = popup
        popup
    }

    // The filter's last pick: the course type, then its chosen entry.
    private var positionData: Array<MenuItem2?> = emptyArray()

    // The popup last made, and the menus last built for it.
    private var builtFilterPopup: MultiMenuPopWindow? = null
    private var filterMenus: List<MenuItem2> = emptyList()

    // 初始化加载时发送事件以加载混合课程
    init {
        // These two events start the first mixed-course load and the filter menu build.
        dispatch(ClassEvent.LoadEvent("", "混合课", false))
        dispatch(ClassEvent.EmptyEvent)
        Logger.errorReporter.info("订阅扫码事件")
        // 订阅扫码事件
        viewModelScope.launch {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .observeWithoutLifecycle(AppEvent.EventScanResult::class.java.name, false) { event: AppEvent.EventScanResult ->
                Logger.errorReporter.info("收到扫码事件 viewModel")
                // The callback ignores the status and whether it was found, and reloads the
                // offline tab as a swipe refresh so the current layout stays on screen.
                dispatch(
                    ClassEvent.OfflineClassInfoByCode(event.courseCode) { _, _ ->
                        // 课程状态确认后刷新线下课列表
                        dispatch(ClassEvent.LoadEvent(event.courseCode, "线下课", true))
                    }
                )
            }
        }

        // 订阅用户状态变化事件
        viewModelScope.launch {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .observeWithoutLifecycle(AppEvent.EventUserStateChange::class.java.name, false) { it: AppEvent.EventUserStateChange ->
                if (it.isLogin) {
                    // Only a change to a logged-in state resets the screen; a logout leaves it as
                    // it is.
                    reset()
                }
            }
        }

    }

    // 处理学习事件
    override suspend fun handleAction(action: ClassEvent) {
        // Because the when is the returned expression, it must cover every ClassEvent, so a new
        // variant needs a branch here.
        return when (action) {
            is ClassEvent.LoadEvent -> {
                loadMixCourses(action)
            }

            is ClassEvent.OfflineClassInfoByCode -> {
                checkCourseStatus(action)
            }

            ClassEvent.EmptyEvent -> {
                buildFilterMenus()
            }

            is ClassEvent.RemoveDc -> {
                deleteDigitalCourse(action)
            }
        }
    }

    // 按课程类型加载列表数据
    private suspend fun loadMixCourses(action: ClassEvent.LoadEvent) {
        // A swipe refresh keeps the current layout so the list isn't swapped for a loading view.
        // Every other load shows Loading until the branch below renders its result.
        renderState(
            uiState.copy(
                swipeRefreshState = true,
                layoutState = if (action.isSwipeRefresh) uiState.layoutState else LayoutState.Loading
            )
        )
        // 根据不同课程类型进行处理
        if (action.currentCourseType == "线下课") {
            // The tab changes only after the load has rendered, in this branch and in the two
            // below.
            loadOfflineCourses()
            selectedTab.value = action.currentCourseType
        } else if (action.currentCourseType == "混合课") {
            loadStudyCourses(action)
            selectedTab.value = action.currentCourseType
        } else if (action.currentCourseType == "数字课件") {
            // Only the first page is requested, to decide between Empty and Success. The records
            // themselves come from digitalCourseFlow, and firstCategoryId is the category the
            // filter picked.
            ApiProvider.api.studyDigitalCourseList(
                DCListParam(
                    pageNo = 1,
                    pageSize = 15,
                    firstCategoryId = getSearchKeyword()
                )
            )
                .if_succ {
                    val resultData = this.resultData
                    val records = resultData?.records ?: emptyList()
                    renderState(
                        uiState.copy(
                            swipeRefreshState = false,
                            layoutState = if (records.isEmpty()) LayoutState.Empty else LayoutState.Success
                        )
                    )
                }.ifBusinessFailure { _, _ ->

                    renderState(
                        uiState.copy(
                            swipeRefreshState = false,
                            layoutState = LayoutState.Error
                        )
                    )
                }
            selectedTab.value = action.currentCourseType
        } else {
            // An unknown type only changes the tab; no request is made and swipeRefreshState stays
            // as set above.
            selectedTab.value = action.currentCourseType
        }
    }

    // 加载数字课件类别
    private suspend fun loadDigitalCategories(): List<MenuItem2> {
        // The return inside if_succ leaves this function with the categories. A business failure
        // is logged and falls through to the empty list.
        ApiProvider.api.studyDigitalCourseCategory()
            .if_succ {
                return resultData ?: emptyList()
            }.ifBusinessFailure { failure, message ->
                Logger.errorReporter.warn("加载失败," + message)
                failure.exception.printStackTrace()
            }
        return emptyList()
    }

    // 混合课的项目筛选项
    private suspend fun loadStudyDataSuspend(): List<MenuItem2> =
        runCatching { ApiProvider.api.fetchStudyModel().record.projectList }.getOrElse { e ->
            Logger.errorReporter.logError(e, "加载项目筛选项错误")
            // Any failure yields no projects, so the mixed filter still gets its "all courses"
            // row.
            emptyList()
        }

    // 构建筛选菜单
    private suspend fun buildFilterMenus() {
        // The category and project requests run at the same time on IO, and each await waits for
        // its own result.
        withContext(Dispatchers.IO) {
            val digitalCategories = async { loadDigitalCategories() }
            val classList = async { loadStudyDataSuspend() }
            var list = digitalCategories.await().apply {
                forEach {
                    // Clearing the children keeps digital categories at one level under their
                    // course type.
                    it.childList = emptyList()
                }
            }
            val mixClassList = ArrayList<MenuItem2>()
            // The "all courses" entry is preselected in the mixed filter only; the offline filter
            // holds just an "all" entry.
            mixClassList.add(AllMultiMenuData(name = allCoursesLabel).apply {
                isSelected = true
            })
            mixClassList.addAll(classList.await())
            val mixFilter = StudyFilterModel(
                mixClassList,
                "混合课",
                "混合课",
                true,
                null
            )
            val digitalList = ArrayList<MenuItem2>()
            digitalList.add(AllMultiMenuData(name = GlobalDelegate.context.getString(R.string.all)))
            digitalList.addAll(list)
            val listData = listOf(
                mixFilter,
                StudyFilterModel(
                    mutableListOf(AllMultiMenuData(name = GlobalDelegate.context.getString(R.string.all))),
                    "线下课",
                    "线下课",
                    false,
                    null
                ),
                StudyFilterModel(
                    digitalList,
                    "数字课件",
                    "数字课件",
                    false,
                    null
                )
            )
            // Reading filterPopup here creates the popup if none exists yet, which needs a current
            // activity, so this switches to Main first.
            withContext(Dispatchers.Main) {
                filterMenus = listData
                filterPopup.bindData(listData)
            }
        }
    }

    // 加载学习课程
    private suspend fun loadStudyCourses(action: ClassEvent.LoadEvent) {
        runCatching {
            // The project id from the event filters the mixed list. A response with success false
            // is thrown, so onFailure handles it like a network error.
            val studyModel = ApiProvider.api.fetchStudyModel(action.projectId)
            if (!studyModel.success) {
                throw Exception("加载我的学习数据错误")
            }
            studyModel
        }.onSuccess {
            Logger.errorReporter.info("当前数据 " + it)
            val courseList = it.record.courseList
            renderState(
                uiState.copy(
                    courseList = courseList,
                    swipeRefreshState = false,
                    layoutState = if (courseList.isEmpty()) LayoutState.Empty else LayoutState.Success
                )
            )
        }.onFailure { e ->
            Logger.errorReporter.logError(e, "加载混合教学课程错误")
            renderState(
                uiState.copy(
                    swipeRefreshState = false,
                    layoutState = LayoutState.Error
                )
            )
        }
    }

    // 加载线下课程
    private suspend fun loadOfflineCourses() {
        // Offline records replace courseList directly. On a business failure the server message is
        // shown as a toast before the Error layout.
        ApiProvider.mixTeachingApi.getOfflineCourseList()
            .if_succ {
                val resultData = this.resultData
                val records = resultData?.records ?: emptyList()
                renderState(
                    uiState.copy(
                        courseList = records,
                        swipeRefreshState = false,
                        layoutState = if (records.isEmpty()) LayoutState.Empty else LayoutState.Success
                    )
                )
            }.ifBusinessFailure { _, message ->
                ToastUtils.show(
                    message
                )
                renderState(
                    uiState.copy(
                        swipeRefreshState = false,
                        layoutState = LayoutState.Error
                    )
                )
            }
    }

    // 重置状态
    private fun reset() {
        // Each piece of filter state goes back to the same values the screen starts with, except
        // selectedTab, which is set to "混合课" here while it starts as "线下课".
        setSearchKeyword("")
        positionData = emptyArray()
        selectedTab.value = "混合课"
        setTitle("混合课 $allCoursesLabel")
        // Only later reads of these vars see the new pagers; anything already collecting keeps the
        // old flow.
        courseFlow = createCoursePager()
        digitalCourseFlow = createDigitalCoursePager()
        dispatch(ClassEvent.LoadEvent("", "混合课", false))
        // This access builds the popup if none exists yet, so a reset also needs a current
        // activity.
        filterPopup.dismiss()
        dispatch(ClassEvent.EmptyEvent)
    }

    // 删除数字课件
    private suspend fun deleteDigitalCourse(action: ClassEvent.RemoveDc) {
        // The loading dialog is hidden after either branch of the removal has run.
        UiDialogs.showLoading(true)
        ApiProvider.api.removeDC(Api.getHandleDCUrl(action.id))
            .if_succ {
                // A successful removal only posts EventPageHidden on the app-wide bus with a 0L
                // argument; the list itself is not reloaded here.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.EventPageHidden::class.java.name, AppEvent.EventPageHidden, 0L)
            }
            .ifBusinessFailure { failure, message ->
                Logger.errorReporter.reportError(failure.exception, "删除数字课件失败")
                ToastUtils.show(
                    message
                )
            }
        UiDialogs.showLoading(false)
    }

    fun setTitle(value: String) {
        title.value = value
    }

    // 设置搜索关键字
    fun setSearchKeyword(value: String) {
        searchKeyword.value = value
    }

    // 创建数字课件分页流
    private fun createDigitalCoursePager(): Flow<PagingData<DigitalCourseModel>> {
        // cachedIn keeps the loaded pages in viewModelScope, so collectors share them and they
        // outlive a configuration change.
        return Pager(
            config = PagingConfig(pageSize = 2),
            pagingSourceFactory = { DigitalCoursePagingSource() }
        ).flow.cachedIn(viewModelScope)
    }

    // 创建课程分页流
    private fun createCoursePager(): Flow<PagingData<StudyListModel.Record.Course>> {
        return Pager(
            config = PagingConfig(pageSize = 2),
            pagingSourceFactory = { StudyCoursePagingSource() }
        ).flow.cachedIn(viewModelScope)
    }

    inner class StudyCoursePagingSource : PagingSource<Int, StudyListModel.Record.Course>() {
        override fun getRefreshKey(state: PagingState<Int, StudyListModel.Record.Course>): Int? =
            null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StudyListModel.Record.Course> {
            // The mixed list counts pages from 0. getRefreshKey returns null, so every refresh
            // starts again at page 0.
            val page = params.key ?: 0 // 当前页码，默认为0（第一页）
            try {
                Logger.errorReporter.info("加载的页数：$page")
                return ApiProvider.api.fetchStudyModel(getSearchKeyword(), page)
                    .let {
                        val courses = it.record.courseList
                        if (courses.isNotEmpty()) {
                            // The next key comes from the server's pageIndex, not from the
                            // requested page: a response with pageIndex 0 asks for page 1 next.
                            PagingSource.LoadResult.Page(
                                data = courses,
                                prevKey = if (page == 0) null else page - 1,
                                nextKey = it.record.pageIndex + 1
                            )
                        } else {
                            // An empty page ends the list as a NoMore error rather than an empty
                            // Page.
                            PagingSource.LoadResult.Error(
                                PagingError(PagingError.Companion.ErrorType.NoMore)
                            )
                        }
                    }

            } catch (e: Throwable) {
                // A thrown request is logged and turned into the generic Error returned below.
                Logger.errorReporter.logError(e, "报错" + e)
            }
            return PagingSource.LoadResult.Error(
                PagingError(PagingError.Companion.ErrorType.Error)
            )
        }
    }

    inner class DigitalCoursePagingSource : PagingSource<Int, DigitalCourseModel>() {
        override fun getRefreshKey(state: PagingState<Int, DigitalCourseModel>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DigitalCourseModel> {
            // The digital list counts pages from 1, so prevKey is null only on page 1, and each
            // refresh restarts at page 1.
            val currentPage = params.key ?: 1 // 默认从 1 开始
            Logger.errorReporter.info("加载的页数：$currentPage")

            val result = ApiProvider.api.studyDigitalCourseList(
                DCListParam(
                    pageNo = currentPage,
                    pageSize = 15,
                    firstCategoryId = getSearchKeyword()
                )
            )

            result.if_succ {
                val resultData = this.resultData
                val records = resultData?.records
                renderState(
                    uiState.copy(
                        swipeRefreshState = false
                    )
                )

                val prevKey = if (currentPage == 1) null else currentPage - 1
                // nextKey is the following page; the empty page after the last one ends the list
                // as NoMore below. A null page count gives a null nextKey, which ends appending.
                val totalPages = resultData?.pages?.let { currentPage + 1 }

                // This return leaves load() from inside the if_succ lambda. An empty page
                // becomes a NoMore error. Every other path falls through to the generic Error
                // below.
                return if (!records.isNullOrEmpty()) {
                    LoadResult.Page(
                        data = records,
                        prevKey = prevKey,
                        nextKey = totalPages
                    )
                } else {
                    LoadResult.Error(PagingError(PagingError.Companion.ErrorType.NoMore))
                }
            }.ifBusinessFailure { failure, _ ->
                Logger.errorReporter.printError(failure.exception)
            }

            // Reaching this point means if_succ did not return: the load failed, so refresh is
            // stopped and a generic Error is returned.
            renderState(
                uiState.copy(
                    swipeRefreshState = false
                )
            )
            return LoadResult.Error(PagingError(PagingError.Companion.ErrorType.Error))
        }
    }

    /**
     * On success the callback gets the status string, or "" when there is none, and true only when
     * it is non-empty. On failure the message is shown and the callback never runs.
     */
    private suspend fun checkCourseStatus(action: ClassEvent.OfflineClassInfoByCode) {
        ApiProvider.mixTeachingApi.getStatusByCode(action.code)
            .if_succ {
                // The callback is launched on Main, so it may touch UI state and dispatch events.
                viewModelScope.launch(Dispatchers.Main) {
                    action.callback(resultData ?: "", !resultData.isNullOrEmpty())
                }
            }.ifBusinessFailure { _, message ->
                ToastUtils.show(
                    message
                )
            }
    }
}
