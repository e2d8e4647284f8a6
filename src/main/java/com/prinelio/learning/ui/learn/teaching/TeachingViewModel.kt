/*
 * Drives a course teaching screen as an MVI view model: actions arrive through handleAction,
 * results go into TeachingViewState through renderState, and one-off events are sent as
 * TeachingEffect. On creation it turns the teaching class id into a course id by scanning a
 * response body, loads the course intro, and then loads the learning node for the latest or first
 * item. The resolved id is cached in courseId, which item selection, progress saving and check-in
 * all read, so those actions need a successful load first. Load failures switch the layout to
 * Error, and other failures are caught and leave state unchanged.
 */
package com.prinelio.learning.ui.learn.teaching

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.prinelio.learning.App
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.Chapter
import com.prinelio.learning.model.teaching.CourseIntroModel
import com.prinelio.learning.model.teaching.Item
import com.prinelio.learning.model.teaching.LearningNodeModel
import com.prinelio.learning.mvi.BaseViewModel
import com.prinelio.learning.ui.widget.LayoutState
import app.time.UiDialogs
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.data.AppServices
import course.navigation.TeachingAction
import course.navigation.TeachingEffect
import course.navigation.TeachingViewState
import toast.ToastUtils
import kotlinx.coroutines.Dispatchers

class TeachingViewModel(private val teachingClassID: String) :
    BaseViewModel<TeachingAction, TeachingViewState, TeachingEffect>() {

    /**
     * Cache filled only by fetchCourseId; it stays null until a course id has been parsed from the
     * exchange response.
     */
    var courseId: String? = null

    init {
        // Starts the first load as soon as the view model exists, so the screen does not need to
        // send RefreshAction itself.
        viewModelScope.launch(Dispatchers.IO) {
            dispatch(TeachingAction.RefreshAction)
        }
    }

    override fun createInitialState(): TeachingViewState {
        return TeachingViewState()
    }

    override suspend fun handleAction(action: TeachingAction) {
        when (action) {
            TeachingAction.RefreshAction -> loadCourse()
            is TeachingAction.SelectItem -> selectItem(action.item)
            is TeachingAction.SaveVideoPosition -> reportVideoProgress(action)
            TeachingAction.CheckInAction -> checkIn()
        }
    }

    private suspend fun loadCourse() {
        withContext(Dispatchers.IO) {
            UiDialogs.showLoading(true)
            val id = fetchCourseId()
            if (id.isNullOrBlank()) {
                // A missing course id and a failed intro fetch both end in the same Error layout.
                renderState(state.value.copy(layoutState = LayoutState.Error))
            } else {
                val intro = fetchCourseIntro(id)
                if (intro == null) {
                    renderState(state.value.copy(layoutState = LayoutState.Error))
                } else {
                    // A closed course still renders normally; the toast is the only effect of
                    // isClose here.
                    if (intro.isClose) {
                        ToastUtils.show(R.string.course_close_tips)
                    }
                    renderState(
                        state.value.copy(
                            layoutState = LayoutState.Success,
                            courseIntro = intro
                        )
                    )
                    // Prefers the item the learner last reached and falls back to the course's
                    // first item, so a new learner opens at the start.
                    loadLearningNode(
                        courseId = id,
                        itemId = intro.latestItemId,
                        defaultItemId = intro.firstItemId
                    ) { itemId, node ->
                        renderState(
                            state.value.copy(
                                selectedItemId = itemId,
                                learningNode = node
                            )
                        )
                    }
                }
            }
        }
        // Runs after withContext returns, so the loading dialog is hidden on both the error and
        // success paths.
        UiDialogs.showLoading(false)
    }

    private suspend fun selectItem(item: Item) {
        val id = fetchCourseId()
        if (id != null) {
            // No default item is passed, so if the chosen item fails to load, the previous
            // selection and node stay in state.
            loadLearningNode(id, item.id) { itemId, node ->
                renderState(
                    state.value.copy(
                        selectedItemId = itemId,
                        learningNode = node
                    )
                )
            }
        }
    }

    private suspend fun reportVideoProgress(action: TeachingAction.SaveVideoPosition) {
        // Progress is tied to the selected item, so nothing is reported before an item has loaded.
        if (state.value.selectedItemId == null) {
            return
        }
        val currentChapter = findCurrentChapter()
        // Reporting is skipped when the selected item's chapter cannot be found or has expired.
        if (currentChapter != null && !currentChapter.isExpire()) {
            // The player position is in milliseconds, so 90500 ms becomes 90.5 seconds.
            val progressSec = action.videoPosition.toDouble() / 1000
            // The two saves run as separate coroutines, so a failure in the learn record call does
            // not stop the video record call.
            viewModelScope.launch {
                try {
                    val startTime = state.value.learningNode!!.getStartTime()
                    // A learn record is only sent once playback passes the node's start time; with
                    // a start of 30 and a position of 90.5, it is sent.
                    if (progressSec > startTime) {
                        AppServices.ApiProvider.teachingApi.saveLearnRecord(
                            courseId = courseId!!,
                            itemId = state.value.selectedItemId!!,
                            startTime = startTime,
                            currentTime = progressSec,
                            endTime = progressSec,
                            createDateTime = System.currentTimeMillis()
                        )
                    }
                } catch (e: Throwable) {

                }
            }
            viewModelScope.launch {
                try {
                    AppServices.ApiProvider.teachingApi.saveVideoRecord(
                        courseId!!,
                        state.value.selectedItemId!!,
                        progressSec,
                        progressSec,
                        key = System.currentTimeMillis().toString()
                    )
                } catch (e: Throwable) {

                }
            }
        }
    }

    private suspend fun checkIn() {
        UiDialogs.showLoading(true, "正在签到...")
        // A non-success response is turned into an exception, so both network errors and rejected
        // check-ins go to onFailure and keep the page open.
        runCatching {
            val response = AppServices.ApiProvider.teachingApi
                .checkIn(courseId!!)
            if (!response.isSuccess()) {
                throw Exception("签到失败")
            }
            true
        }.onFailure { e ->
            Logger.ErrorReporter.logError(e)
        }.onSuccess {
            // Only a successful check-in leaves the page.
            onEvent(
                TeachingEffect.ExitPage
            )
        }
        UiDialogs.showLoading(false)
    }

    private suspend fun fetchCourseId(): String? {
        // Returns the cached id so the exchange request runs only until an id has been parsed
        // once.
        courseId?.let { return it }
        val params = mapOf("teachingClassId" to teachingClassID)
        try {
            val response = AppServices.ApiProvider.teachingApi.exchangeCookieAndCourseId(params)
            val bufferedSource = response.source()
            val charset = response.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            // Reads a clone of the buffered bytes, which leaves the response's own buffer
            // unconsumed.
            val buffer = bufferedSource.buffer.clone()
            val content = buffer.readString(charset)
            when {
                // The not-found marker is checked first, so it wins even if the body also holds a
                // course link.
                content.contains("课程不存在") -> {
                    ToastUtils.show(R.string.course_inexistence)
                    // Navigation is posted to the main dispatcher because this method can be
                    // called from the IO context in loadCourse.
                    viewModelScope.launch(Dispatchers.Main) {
                        App.navController?.popBackStack()
                    }
                    return null
                }

                content.contains("home?courseId=") -> {
                    val index = content.indexOf("home?courseId=")
                    // The marker is 14 characters long, so this slice starts right after it; for
                    // home?courseId=abc123" it yields abc123" and the split below keeps abc123.
                    var substr = content.substring(index + 14)
                    substr = substr.split("\"")[0]
                    Logger.ErrorReporter.log("拿到id" + substr)
                    courseId = substr
                    return substr
                }

                else -> throw Exception("获取课程id失败")
            }
        } catch (e: Throwable) {
            // Unknown content, parse errors and network failures all end here, and the method
            // returns null without caching anything.
            Logger.ErrorReporter.logFailure(e, "发送错误")
        }
        return null
    }

    private suspend fun fetchCourseIntro(courseId: String): CourseIntroModel? {
        return try {
            val response = AppServices.ApiProvider.teachingApi.fetchCourseIntro(courseId)
            response.data
        } catch (e: Throwable) {
            Logger.ErrorReporter.logError(e)
            null
        }
    }

    /**
     * Walks chapters, sections and items in order and returns the first chapter holding the
     * selected item, skipping any null lists.
     */
    private fun findCurrentChapter(): Chapter? {
        val chapters = state.value.courseIntro?.chapterList
        if (state.value.selectedItemId != null && chapters != null) {
            for (chapter in chapters) {
                if (chapter.sectionList != null) {
                    for (section in chapter.sectionList) {
                        if (section.itemList != null) {
                            for (item in section.itemList) {
                                if (item.id == state.value.selectedItemId) {
                                    return chapter
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }


    /**
     * onDone is called at most once and only with a successful response; if every fetch fails or
     * both ids are blank, the state is not touched.
     */
    private suspend fun loadLearningNode(
        courseId: String,
        itemId: String?,
        defaultItemId: String? = null,
        onDone: (String, LearningNodeModel?) -> Unit
    ) {
        try {
            if (!itemId.isNullOrBlank()) {
                val response =
                    AppServices.ApiProvider.teachingApi.fetchLearningNode(courseId, itemId)
                if (response.isSuccess()) {
                    onDone(itemId, response.data)
                } else {
                    // Fall back to the default item when the requested one cannot be loaded
                    val defaultResponse =
                        AppServices.ApiProvider.teachingApi
                            .fetchLearningNode(courseId, defaultItemId!!)
                    // A failed fallback is dropped without logging and leaves the state unchanged.
                    if (defaultResponse.isSuccess()) {
                        onDone(defaultItemId, defaultResponse.data)
                    }
                }
            } else if (!defaultItemId.isNullOrBlank()) {
                val defaultResponse =
                    AppServices.ApiProvider.teachingApi
                        .fetchLearningNode(courseId, defaultItemId)
                if (defaultResponse.isSuccess()) {
                    onDone(defaultItemId, defaultResponse.data)
                }
            }
        } catch (e: Throwable) {
            Logger.ErrorReporter.logError(e)
        }
    }

    /**
     * Only stores the time in state; nothing else in this class reads currentTime.
     */
    fun updateCurrentTime(time: Long) {
        renderState(
            state.value.copy(
                currentTime = time
            )
        )
    }

    /**
     * Needed because the view model takes a constructor argument, which the default no-argument
     * factory cannot supply.
     */
    class Factory(private val teachingClassID: String) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TeachingViewModel(teachingClassID) as T
        }
    }
}
