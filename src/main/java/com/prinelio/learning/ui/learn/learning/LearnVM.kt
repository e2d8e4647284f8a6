/*
 * Drives the course video player for one teaching class by turning PlayerEvent intents into
 * network calls and emitting CourseViewState values. Loading resolves the course id once and
 * caches it, fetches the course intro, publishes the chapters, then loads the latest or first
 * learning node. Selecting an item, reporting progress and checking in all read courseId,
 * currentItemId and currentNode, which those earlier loads set. A successful check-in dispatches a
 * new Load that only refreshes the sign-in status.
 */
package com.prinelio.learning.ui.learn.learning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.prinelio.learning.R
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.base.TeachingResult
import com.prinelio.learning.model.teaching.Chapter
import com.prinelio.learning.model.teaching.CourseIntroModel
import com.prinelio.learning.model.teaching.LearningNodeModel
import com.prinelio.learning.network.Api
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider.networkGson
import app.time.UiDialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.data.AppServices
import app.course.state.CourseIntroStore
import app.course.state.CourseViewState
import app.course.state.PlayerEvent
import toast.ToastUtils
import kotlin.math.ceil

/**
 * teachingClassId is used only to resolve the course id. The mutable fields below are shared state
 * read across the intent handlers.
 */
class LearnVM(val teachingClassId : String) : BaseViewModel<CourseViewState, PlayerEvent>() {
    /**
     * Cached by fetchCourseId; once it is non-null, no further course-id request is made.
     */
    var courseId: String? = null

    /**
     * Set together with currentItemId by the callbacks in selectItem and loadCourse, and read by
     * reportVideoProgress.
     */
    var currentNode: LearningNodeModel? = null
    var currentItemId: String? = null
    /**
     * Set in loadCourse and searched by findCurrentChapter; until a load succeeds, no chapter can
     * be found.
     */
    private var courseIntro: CourseIntroModel? = null

    /**
     * Read and reset to zero by each progress report, then sent as the first time value to
     * saveVideoRecord.
     */
    var countDownTime = 0

    /**
     * Each branch awaits its handler, but handlers that launch coroutines return before their
     * network calls finish.
     */
    override suspend fun handleIntent(intent: PlayerEvent) {
        when (intent) {
            is PlayerEvent.Load -> {
                loadCourse(intent)
            }

            is PlayerEvent.SelectVideo -> {
                selectItem(intent)
            }

            is PlayerEvent.SaveVideoPosition -> {//记录播放进度
                reportVideoProgress(intent)
            }

            PlayerEvent.PlayerIdle -> {//签到
                checkIn()
            }

            PlayerEvent.PlayerStop -> { // 签到信息同步
                fetchCheckInStatus()
            }
        }
    }

    /**
     * Converts milliseconds to whole seconds, rounding up: 12001 ms becomes ceil(12.001) = 13. It
     * then starts two independent coroutines and does not wait for them.
     */
    private suspend fun reportVideoProgress(intent: PlayerEvent.SaveVideoPosition) {
        val originTime = countDownTime
        // The reset happens before the early returns, so the accumulated value is dropped even
        // when no report is sent.
        countDownTime = 0
        val videoPosition =
            ceil(intent.videoPosition / 1000.toDouble())
        if (currentItemId == null) return
        // 当前章节未解封或者已失效
        val currentChapter = findCurrentChapter()
        // The chapter is null when the intro has not loaded or the item belongs to no chapter.
        if (currentChapter == null || currentChapter.isExpire()) return

        viewModelScope.launch {
            kotlin.runCatching {
                // A learn record is saved only when playback passed the node's start time. For
                // example, start 30 and position 45 record the span 30 to 45.
                val lastAction = currentNode!!.getStartTime()
                if (videoPosition > lastAction) {
                    AppServices.ApiProvider.teachingApi.saveLearnRecord(
                        courseId!!,
                        itemId = currentItemId!!,
                        startTime = lastAction,
                        endTime = videoPosition,
                        currentTime = videoPosition,
                        createDateTime = System.currentTimeMillis()
                    )
                }
            }
        }
        // 视频进度主接口
        viewModelScope.launch {
            var errorMsg:String? = null
            var isSuccess = false
            var retryTime = 0
            // This allows at most three attempts, with retryTime reaching 1, 2 and 3 before the
            // break. A thrown exception also uses up an attempt.
            while (!isSuccess) {
                if (retryTime >= 3) break
                retryTime += 1
                try {
                    val apiResult = AppServices.ApiProvider.teachingApi.saveVideoRecord(courseId!!,
                        currentItemId!!,
                        originTime.toDouble(),
                        videoPosition,
                        key = System.currentTimeMillis().toString()
                    )
                    isSuccess = apiResult.isSuccess()
                    // Holds the message from the last attempt that returned; it stays null if
                    // every attempt threw.
                    errorMsg = apiResult.returnMessage ?: ""
                } catch (e: Throwable) {
                    isSuccess = false
                }
            }
            if (!isSuccess) {
                // Emitted only after all three attempts have failed.
                setState(CourseViewState.PauseVideoAndTipsError(errorMsg))
            }
        }
    }

    /**
     * Needs a resolved course id and returns silently without one. The cache removal runs in
     * parallel and is not awaited.
     */
    private suspend fun selectItem(intent: PlayerEvent.SelectVideo) {
        val courseId = fetchCourseId() ?: return
        viewModelScope.launch {
            AppServices.ApiProvider.api.removeCacheItemId(intent.itemId)
        }
        // No default id is passed, so a failed lookup ends in the error state instead of a
        // fallback.
        loadLearningNode(courseId, intent.itemId) { itemId, nodeModel ->
            currentNode = nodeModel
            currentItemId = itemId
            // UpdateCatalog is emitted before VideoNode for the same item.
            setState(CourseViewState.UpdateCatalog(itemId))
            setState(CourseViewState.VideoNode(nodeModel, itemId))
        }
    }


    /**
     * Tries itemId first and falls back to defaultItemId, calling onDone at most once with
     * whichever id succeeded. Any exception, including one thrown by onDone, is logged and emitted
     * as Error(null).
     */
    private suspend fun loadLearningNode(
        courseId: String,
        itemId: String?,
        defaultItemId: String? = null,
        onDone: (itemId:String, nodeModel: LearningNodeModel?) -> Unit
    ) {
        kotlin.runCatching {
            var currentItemId = itemId
            // When both ids are blank, it returns with no callback and no error state.
            if (currentItemId.isNullOrBlank()) {
                if (defaultItemId.isNullOrBlank()) {
                    return@runCatching
                }
                currentItemId = defaultItemId
                // The fallback result is passed on only when the lookup succeeds.
                val apiResult = AppServices.ApiProvider.teachingApi.fetchLearningNode(courseId,currentItemId)
                if (apiResult.isSuccess()) {
                    onDone.invoke(currentItemId, apiResult.data)
                }
                return@runCatching
            }
            val latestResult = AppServices.ApiProvider.teachingApi.fetchLearningNode(courseId, currentItemId)
            if (!latestResult.isSuccess()) {
                // With no default id, this throws and the failure is logged and emitted as an
                // error state, so a failed lookup produces no callback.
                val defaultItemId2 = defaultItemId!!
                val defaultResult = AppServices.ApiProvider.teachingApi.fetchLearningNode(
                    courseId,
                    defaultItemId2
                )
                if (defaultResult.isSuccess()) {
                    onDone.invoke(defaultItemId2, defaultResult.data)
                }
            } else {
                // The requested id succeeded, so the fallback is never fetched.
                onDone.invoke(currentItemId,latestResult.data)
            }
        }.onFailure {
            Logger.errorReporter.e(it)
            setState(CourseViewState.Error(null))
        }
    }

    /**
     * Every outcome is caught by runCatching, so the loading dialog is hidden after both success
     * and failure.
     */
    private suspend fun checkIn() {
        UiDialogs.showLoading(true, "正在签到...")
        kotlin.runCatching {
            // 调用签到接口
            val apiResult =
                AppServices.ApiProvider.teachingApi.checkIn(courseId = courseId!!)
            if (!apiResult.isSuccess()) {
                // A non-success result becomes an exception, so it takes the logging path and
                // never reaches onSuccess.
                throw Exception("签到失败")
            }
        }.onFailure {
            Logger.errorReporter.e(it)
        }.onSuccess {
            setState(CourseViewState.IdleState)
            // Load(true) re-fetches the intro and re-emits Success but skips node loading.
            dispatch(PlayerEvent.Load(true))
        }
        UiDialogs.showLoading(false)
    }


    /**
     * Returns the cached id when it has one; otherwise it requests the id. On a business success
     * it caches the id, stores the course code and starts checkLearnTips. The failure paths shown
     * toast a message and return null.
     */
    suspend fun fetchCourseId(): String? {
        if (courseId != null) return courseId
        val courseIdResult = AppServices.ApiProvider.api.getCourseId(
            Api.getCourseIdUrl(teachingClassId)
        )
        when (courseIdResult) {
            is NetworkResult.Success -> {
                if (courseIdResult.responseBody.isSuccess()) {
                    val courseIdModel = courseIdResult.responseBody.resultData
                    val courseId = courseIdModel?.courseId
                    CourseIntroStore.teachingLearningCode = courseIdModel?.courseCode
                    // Assigned before checkLearnTips, which reads this.courseId.
                    this.courseId = courseId
                    checkLearnTips()
                    return courseId
                } else {
                    NetworkResult.Failure.Exception<Any>(courseIdResult.responseBody.getBusinessException())
                    ToastUtils.showToast(courseIdResult.responseBody.getMessage("未知异常"))
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // The message comes from the error body parsed as MixResult, keeping the default
                // if parsing fails; otherwise from the response body; otherwise from the
                // exception.
                val response = courseIdResult.response
                val message = if (response.errorBody() != null) {
                    var errorMessage = "未知异常"
                    kotlin.runCatching {
                        errorMessage = networkGson.fromJson(
                            courseIdResult.response.errorBody()?.string(),
                            MixResult::class.java
                        ).getMessage("未知异常")
                    }
                    errorMessage
                } else if (response.body() != null) {
                    response.body()?.getMessage("未知异常")
                } else {
                    courseIdResult.exception.convertErrorMessage("未知异常")
                }
                ToastUtils.showToast(message ?: "未知异常")
            }

            is NetworkResult.Failure.Exception -> {
                val message = courseIdResult.exception.convertErrorMessage("未知异常")
                ToastUtils.showToast(message)
            }

            else -> {}
        }
        return null
    }

    /**
     * An unresolved course id is sent as an empty string. On success, the returned data is emitted
     * as SignInStatus.
     */
    private suspend fun fetchCheckInStatus() {
        UiDialogs.showLoading(true)
        kotlin.runCatching {
            AppServices.ApiProvider.teachingApi.fetchCheckIn(fetchCourseId() ?: "")
        }.onFailure {
            Logger.errorReporter.e(it)
        }.onSuccess {
            setState(CourseViewState.SignInStatus(it.data))
        }
        UiDialogs.showLoading(false)
    }

    /**
     * Returns null only when the call throws. Otherwise it also writes the result's data, possibly
     * null, to CourseIntroStore.
     */
    private suspend fun fetchCourseIntro(courseId: String): TeachingResult<CourseIntroModel>? {
        val teachingResult = kotlin.runCatching {
            val api = AppServices.ApiProvider.teachingApi
            api.fetchCourseIntro(courseId)
        }.onFailure {
            Logger.errorReporter.e(it)
        }.getOrNull() ?: return null
        CourseIntroStore.courseIntro = teachingResult.data
        return teachingResult
    }

    /**
     * Returns the first chapter with any section containing an item whose id equals currentItemId.
     * It returns null when there is no current item, no chapters, no match or an exception.
     */
    fun findCurrentChapter() : Chapter? {
        try {
            if (currentItemId != null && !courseIntro?.chapterList.isNullOrEmpty()) {
                courseIntro?.chapterList?.forEach { chapter ->
                    if (chapter.sectionList?.any { it.itemList?.any{ it.id == currentItemId } == true } == true) {
                        return chapter
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.errorReporter.e(e)
        }
        return null
    }

    /**
     * Ignores modelClass and always builds a LearnVM for the given class id through an unchecked
     * cast.
     */
    class Factory(private val teachingClassId: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LearnVM(teachingClassId) as T
        }
    }

    /**
     * Runs on the IO dispatcher. The steps must go in this order: course id, then intro, then the
     * Success state, then the node, and each missing piece stops the chain with an Error state.
     */
    private suspend fun loadCourse(intent: PlayerEvent.Load) {//加载课程信息
        withContext(Dispatchers.IO) {
            // 课程ID
            val courseId = fetchCourseId()
            if (courseId.isNullOrBlank()) {
                setState(CourseViewState.Error(null))
                return@withContext
            }
            // 课程信息
            val courseIntro = fetchCourseIntro(courseId)
            val model = courseIntro?.data
            if (model == null) {
                setState(CourseViewState.Error(courseIntro?.returnMessage))
                return@withContext
            }
            // Stored before the states are emitted, so later progress reports can locate the
            // current chapter.
            this@LearnVM.courseIntro = model
            // 1.展示章节信息，
            setState(
                CourseViewState.Success(
                    model,
                    intent.isOnlyRefreshSignStatus
                )
            )
            // A refresh-only load keeps the current node and item untouched.
            if (intent.isOnlyRefreshSignStatus) {
                // 仅仅重新拉取签到状态
                return@withContext
            }
            // A closed course still loads its node; only the toast differs.
            if (model.isClose) {
                ToastUtils.showToastRes(R.string.course_close_tips)
            }
            // 优先加载最近学习的节点，没有或加载失败时加载第一个节点
            val firstItemId = model.firstItemId
            val itemId = model.latestItemId

            // If latestItemId is blank and firstItemId is "a", node "a" loads. If the latest
            // item's lookup fails, the first item is tried.
            loadLearningNode(
                courseId,
                itemId,
                firstItemId
            ) { realId, nodeModel ->
                currentItemId = realId
                currentNode = nodeModel
                setState(CourseViewState.VideoNode(nodeModel, realId))
            }
        }
    }


    /**
     * Runs as a fire-and-forget coroutine. A declare value of 1 shows the tips, and every failure
     * is only logged at debug level, with no state change.
     */
    fun checkLearnTips() {
        viewModelScope.launch {
            val result = AppServices.ApiProvider.teachingApi.checkLearnTips(courseId!!)
            if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
                val declare = result.responseBody.declare
                if (declare == 1) {
                    // 提示
                    setState(CourseViewState.IsShowTips(true))
                }
            }
            if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
                val responseBody = result.responseBody
                val exception = NetworkResult.Failure.Exception<Any>(responseBody.getBusinessException())
                val message = responseBody.getMessage("未知异常")
                Logger.errorReporter.d("检查提示失败 $message", exception)
            } else if (result is NetworkResult.Failure.ServerError<*>) {
                val response = result.response
                // Builds the message the same way as fetchCourseId, but parses the error body as
                // TeachingResult.
                val message = if (response.errorBody() != null) {
                    var errorMessage = "未知异常"
                    kotlin.runCatching {
                        errorMessage = networkGson.fromJson(
                            result.response.errorBody()?.string(),
                            TeachingResult::class.java
                        ).getMessage("未知异常")
                    }
                    errorMessage
                } else if (response.body() != null) {
                    (response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
                Logger.errorReporter.d("检查提示失败 ${message ?: "未知异常"}", result)
            } else if (result is NetworkResult.Failure.Exception) {
                val message = result.exception.convertErrorMessage("未知异常")
                Logger.errorReporter.d("检查提示失败 $message", result)
            }
        }
    }
}
