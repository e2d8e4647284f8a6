/*
 * Drives a live classroom screen: handleIntent turns each ClassroomEvent into a mixTeachingApi
 * call and reports results through updateState as ClassroomState values, or as toasts and logs on
 * failure. A per-courseware learn-status cache, courseWareIdMap, is filled by status requests and
 * by successful learn-info submissions, and it is read when marking type-4 records from both
 * history pages and live messages. A Reset event fetches the MQTT config and connects a
 * MqttManager whose callback maps message type codes to states; onCleared releases that client.
 * History paging is tracked in historyPage, and the QR code URL is cached once a request returns
 * it.
 */
package com.prinelio.learning.ui.classInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.course.state2.ClassroomEvent
import app.course.state2.ClassroomState
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.mixteaching.HaveClassModel
import com.prinelio.learning.model.mixteaching.ListModel
import com.prinelio.learning.model.mixteaching.MQTTConfigModel
import com.prinelio.learning.model.mixteaching.Msg
import com.prinelio.learning.model.params.AnswerParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.google.gson.Gson
import com.wosika.kale.base.BaseViewModel
import app.common.GsonProvider.networkGson
import app.calravex.MqttManager
import app.calravex.showError
import app.time.showLoading as setLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.data.AppServices
import toast.ToastUtils

/**
 * 直播ViewModel
 * topic: 消息主题
 * courseInstanceId : 课ID
 */
class HaveClassVM(private val topic: String, private val courseInstanceId: String) : BaseViewModel<ClassroomState, ClassroomEvent>() {
    /**
     * Replaced on each connectMqtt call, after the old instance is released, and released again
     * and cleared in onCleared.
     */
    var mqttClient: MqttManager? = null
    /**
     * Set only when a successful response carries a non-null URL; once set, fetchCodeUrl returns
     * it without making a request.
     */
    private var codeUrl: String? = null

    // 课件学习状态 key: 课件ID value: Map<学习信息ID, 学习情况>
    private val courseWareIdMap: HashMap<String, HashMap<String, Int?>> = HashMap()

    /**
     * Used to parse MQTT messages and to round-trip untyped msg payloads into Msg; error bodies
     * are parsed with networkGson instead.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Page number of the most recent history request; loadHistory moves it before the call and may
     * step it back afterwards.
     */
    private var historyPage = 0

    /**
     * The QR fetch runs on the IO dispatcher with isFirst = true, so it shows no loading and no
     * toasts. historyPage is set right away and does not wait for that launch.
     */
    init {
        // 获取二维码地址
        viewModelScope.launch(Dispatchers.IO) {
            fetchCodeUrl(true)
        }

        historyPage = 1
    }

    /**
     * Sends the fixed arguments 1, 1, "3" and emits BarrageManage with the first record, or with
     * null when there are no records. Any thrown failure is caught by runCatching and emits
     * nothing.
     */
    private suspend fun ClassroomEvent.Idle.loadClassHistory() {
        val result =
            runCatching {
                AppServices.ApiProvider.mixTeachingApi.getClassHistory(
                    courseInstanceId,
                    1,
                    1,
                    "3",
                ).getDataOrThrow()
            }

        if (result.isSuccess) {
            val list = result.getOrNull()
            updateState(ClassroomState.BarrageManage(if (list?.records?.isNotEmpty() == true) list.records[0] else null))
        }
    }

    /**
     * Emits ClassInfo only on a business success; every other result is dropped without a state or
     * a message.
     */
    private suspend fun ClassroomEvent.ClassInfo.loadClassroomInfo() {
        val result = AppServices.ApiProvider.mixTeachingApi.getClassroomInfo(offlineCourseCode)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            updateState(ClassroomState.ClassInfo(result.responseBody.resultData))
        }
    }

    /**
     * On success the whole entry for this courseware is replaced (a null ID is stored under "" and
     * null data becomes an empty map). It then emits CourseWareStateMap with the event's list and
     * the shared cache. On any failure it still emits HistoryList with the same list, so the page
     * shows without these statuses.
     */
    private suspend fun ClassroomEvent.CourseWareState.loadCourseWareState() {
        val result = AppServices.ApiProvider.mixTeachingApi.getCourseWareState(courseInstanceId, courseWareId)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val map = result.responseBody.resultData as HashMap<String, Int?>?
            courseWareIdMap[courseWareId ?: ""] = map ?: hashMapOf()
            updateState(ClassroomState.CourseWareStateMap(refresh, isMore, historyList, courseWareIdMap))
        }
        // 处理业务失败（HTTP 200，但业务标记为失败）
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            val businessException = result.responseBody.getBusinessException()
            val errorMessage = result.responseBody.getMessage("未知异常")
            updateState(ClassroomState.HistoryList(refresh, isMore, historyList))
        } else if (result is NetworkResult.Failure.ServerError) {
            // HTTP 错误响应（4xx/5xx）- 尝试从 errorBody 中提取 MixResult
            val errorMessage =
                if (result.response.errorBody() != null) {
                    // If the error body is not valid MixResult JSON, or parsing throws for any
                    // other reason, the default message is used.
                    kotlin.runCatching {
                        networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }.getOrDefault("未知异常")
                } else if (result.response.body() != null) {
                    // Reached only when there is no error body. This message can be null, which is
                    // why callers fall back to the default.
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
            updateState(ClassroomState.HistoryList(refresh, isMore, historyList))
        } else if (result is NetworkResult.Failure.Exception) {
            // 网络异常（Throwable）
            val errorMessage = result.exception.convertErrorMessage("未知异常")
            updateState(ClassroomState.HistoryList(refresh, isMore, historyList))
        }
    }

    /**
     * 获取历史消息
     */
    private suspend fun ClassroomEvent.LoadHistory.loadHistory() {
        // Refresh starts again at page 1; anything else asks for the next page. The counter moves
        // before the request and steps back when a load-more fails.
        if (refresh) {
            historyPage = 1
        } else {
            historyPage += 1
        }
        // pageNum comes from the counter updated above, so the page requested depends on the
        // earlier loads and any rollbacks.
        val result =
            AppServices.ApiProvider.mixTeachingApi.getClassHistoryNew(
                courseInstanceId,
                pageNum = historyPage,
                types = "0,1,3,4,5,6,7,10",
            )
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val classHistoryModel = result.responseBody.resultData

            val list = classHistoryModel?.records

            // Example: total 45 with size 20 gives true on page 2 (45 > 40) and false on page 3
            // (45 > 60). If any field is missing it counts as 0, which makes the comparison false
            // unless total itself is positive.
            val hasMore = (classHistoryModel?.total ?: 0) > ((classHistoryModel?.current ?: 0) * (classHistoryModel?.size ?: 0))
            if (!list.isNullOrEmpty()) {
                // 本地没有学习状态的课件数，为0时直接展示列表
                var fullConfirmationCount = 0
                val pendingStates = arrayListOf<ClassroomEvent.CourseWareState>()
                list.forEach {
                    // The payload msg has no fixed type, so it is serialized and parsed back as
                    // Msg to read courseWareId and id.
                    if (it.payload?.type?.code == 4) {
                        val jMsg = gson.toJson(it.payload!!.msg)
                        val msg1 = gson.fromJson(jMsg, Msg::class.java)

                        val key: String? =
                            courseWareIdMap.keys.find {
                                it == msg1.courseWareId
                            }
                        val key1: String? = key?.let { courseWareIdMap[it]?.keys?.find { it == msg1.id } }

                        // A status is filled in only when both the courseware and this record's id
                        // are cached. A cached null becomes 0.
                        if (key != null && key1 != null) {
                            it.learnStatus = courseWareIdMap[key]?.get(key1) ?: 0
                        } else {
                            fullConfirmationCount++
                            // One status request per courseware, run after the loop.
                            if (pendingStates.none { state -> state.courseWareId == msg1.courseWareId }) {
                                // The copied list holds the same record objects. Each copy also
                                // stores hasMore as isMore, so the state emitted later keeps this
                                // page's paging flags.
                                pendingStates.add(ClassroomEvent.CourseWareState(refresh, hasMore, list.toMutableList(), msg1.courseWareId))
                            }
                        }
                    }
                }
                // The list is emitted here only when every type-4 record was filled from the
                // cache. Otherwise the status requests run in order in their own coroutine and
                // only the last one emits CourseWareStateMap carrying this same list instead.
                if (fullConfirmationCount == 0) {
                    updateState(ClassroomState.HistoryList(refresh, hasMore, list))
                } else {
                    // This coroutine is not awaited, so loadHistory returns before any statuses
                    // arrive. Example: missing coursewares A, B and C. A and B are fetched
                    // straight into the cache, with failures skipped silently. C then goes through
                    // loadCourseWareState, whose CourseWareStateMap carries all three. The
                    // records' learnStatus fields are not set here.
                    viewModelScope.launch {
                        pendingStates.dropLast(1).forEach { state ->
                            val stateResult = AppServices.ApiProvider.mixTeachingApi.getCourseWareState(courseInstanceId, state.courseWareId)
                            if (stateResult is NetworkResult.Success && stateResult.responseBody.isSuccess()) {
                                courseWareIdMap[state.courseWareId ?: ""] = (stateResult.responseBody.resultData as HashMap<String, Int?>?) ?: hashMapOf()
                            }
                        }
                        // pendingStates cannot be empty at this point, because the first cache
                        // miss for any courseware always adds an entry.
                        pendingStates.last().loadCourseWareState()
                    }
                }
            } else {
                // An empty first page emits Loading instead of a list. An empty later page emits
                // HistoryList with an empty list and, since the request succeeded, keeps the
                // advanced page number.
                if (historyPage == 1) {
                    updateState(ClassroomState.Loading)
                } else {
                    updateState(ClassroomState.HistoryList(refresh, hasMore, list ?: arrayListOf<HaveClassModel>()))
                }
            }
        }

        // The rollback applies only to load-more. Example: a failed request for page 3 sets the
        // counter back to 2, so the next load-more asks for page 3 again.
        if (!refresh && !(result is NetworkResult.Success && result.responseBody.isSuccess())) {
            historyPage -= 1
        }

        // 处理业务失败（HTTP 200，但业务标记为失败）
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            val businessException = result.responseBody.getBusinessException()
            val errorMessage = result.responseBody.getMessage("未知异常")

            // Every failure kind ends in Empty, for refresh and load-more alike. The computed
            // message is not shown.
            updateState(ClassroomState.Empty)
        } else if (result is NetworkResult.Failure.ServerError) {
            // HTTP 错误响应（4xx/5xx）- 尝试从 errorBody 中提取 MixResult
            val errorMessage =
                if (result.response.errorBody() != null) {
                    kotlin.runCatching {
                        networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }.getOrDefault("未知异常")
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
            updateState(ClassroomState.Empty)
        } else if (result is NetworkResult.Failure.Exception) {
            // 网络异常（Throwable）
            val errorMessage = result.exception.convertErrorMessage("未知异常")

            updateState(ClassroomState.Empty)
        }
    }

    /**
     * 获取mqtt配置 进行mqtt连接
     */
    private suspend fun ClassroomEvent.Reset.loadMqttConfig() {
        // A successful config leads straight to connectMqtt. Every failure is only logged, with no
        // state change and no toast.
        val result = AppServices.ApiProvider.mixTeachingApi.getMqttConfig()
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val mqttConfig = result.responseBody.resultData
            // 连接 mqtt
            connectMqtt(mqttConfig!!)
        }

        // 处理业务失败（HTTP 200，但业务标记为失败）
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            val businessException = result.responseBody.getBusinessException()
            val errorMessage = result.responseBody.getMessage("未知异常")
            Logger.log(errorMessage)
        } else if (result is NetworkResult.Failure.ServerError) {
            // HTTP 错误响应（4xx/5xx）- 尝试从 errorBody 中提取 MixResult
            val errorMessage =
                if (result.response.errorBody() != null) {
                    kotlin.runCatching {
                        networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }.getOrDefault("未知异常")
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
            Logger.log(errorMessage ?: "未知异常")
        } else if (result is NetworkResult.Failure.Exception) {
            // 网络异常（Throwable）
            val errorMessage = result.exception.convertErrorMessage("未知异常")
            Logger.log(errorMessage)
        }
    }

    /**
     * 获取二维码
     * @return 二维码图片地址 失败时返回null
     */
    suspend fun fetchCodeUrl(isFirst: Boolean = false): String? {
        // 如果已经有缓存的二维码，直接返回
        codeUrl?.let { return it }
        // The loading indicator and toasts appear only on calls made after the first.
        if (!isFirst) {
            // 初次加载不需要loading
            setLoading(true)
        }
        val result = AppServices.ApiProvider.mixTeachingApi.getCodeUrl()

        // 处理业务成功且有数据
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val url = result.responseBody.resultData
            if (url != null) {
                codeUrl = url
                // Loading is hidden here because this return skips the common hide at the end of
                // the method.
                if (!isFirst) {
                    setLoading(false)
                }
                return url
            }
        }

        // 处理业务失败（HTTP 200，但业务标记为失败）
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            val businessException = result.responseBody.getBusinessException()
            val errorMessage = result.responseBody.getMessage("未知异常")
            if (!isFirst) {
                ToastUtils.showToast(errorMessage)
            }
        } else if (result is NetworkResult.Failure.ServerError) {
            // HTTP 错误响应（4xx/5xx）- 尝试从 errorBody 中提取 MixResult
            val errorMessage =
                if (result.response.errorBody() != null) {
                    kotlin.runCatching {
                        networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }.getOrDefault("未知异常")
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
            if (!isFirst) {
                ToastUtils.showToast(errorMessage ?: "未知异常")
            }
        } else if (result is NetworkResult.Failure.Exception) {
            // 网络异常（Throwable）
            val errorMessage = result.exception.convertErrorMessage("未知异常")

            if (!isFirst) {
                ToastUtils.showToast(errorMessage)
            }
        }
        // Every path that does not return a URL reaches this point. That includes a success with a
        // null URL, which matches none of the failure branches, so it shows no toast.
        if (!isFirst) {
            setLoading(false)
        }
        return null
    }

    /**
     * 连接 mqtt
     */
    private fun connectMqtt(mqttConfig: MQTTConfigModel) {
        // Each call releases the previous client, then builds a new one and overwrites the field.
        mqttClient?.release()
        // The lambda runs for each received message and turns it into at most one primary state,
        // plus a barrage visibility state for type 3.
        mqttClient = MqttManager(
            topic,
            mqttConfig.userName,
            mqttConfig.password,
            mqttConfig.appUrl,
            courseInstanceId,
        ) { message ->
            // 处理消息 解析message内容
            val haveClassModel = gson.fromJson(message, HaveClassModel::class.java)
            // A message whose own topic field differs from this model's topic is ignored.
            if (topic == haveClassModel.topic) {
                // Type-4 messages are marked from the cache the same way as history records. On a
                // cache miss learnStatus is left as parsed, and no status request is made.
                if (haveClassModel.typeCode == 4) {
                    val jMsg = gson.toJson(haveClassModel.msg)
                    val msg1 = gson.fromJson(jMsg, Msg::class.java)
                    val key: String? =
                        courseWareIdMap.keys.find {
                            it == msg1.courseWareId
                        }

                    if (key != null) {
                        val key1: String? = courseWareIdMap[key]?.keys?.find { it == msg1.id }
                        if (key1 != null) {
                            haveClassModel.learnStatus = courseWareIdMap[key]?.get(key1) ?: 0
                        }
                    }
                }
                // 根据消息类型进行展示
                when (haveClassModel.typeCode) {
                    // These types are added to the message list. Type codes not listed in this
                    // when, such as 8 or 11, produce no state.
                    0, 3, 4, 10 -> {
                        updateState(ClassroomState.UpdateRecyclerView(haveClassModel))
                        // 拿自己的弹幕可见性 显示不显示信息
                        if (haveClassModel.typeCode == 3) {
                            updateBarrageVisibility(haveClassModel.msg)
                        }
                    }

                    // 上课结束
                    1 -> {
                        updateState(ClassroomState.CourseEnd(haveClassModel))
                    }

                    5 -> {
                        updateState(ClassroomState.Answer(haveClassModel))
                    }

                    //  点名
                    7 -> {
                        updateState(ClassroomState.RollCall(haveClassModel))
                    }

                    2 -> {
                        updateState(ClassroomState.CourseStart(haveClassModel))
                    }

                    // Both codes emit AnswerEnd.
                    6, 12 -> {
                        updateState(ClassroomState.AnswerEnd(haveClassModel))
                    }
                    9 -> {
                        updateState(ClassroomState.StudentAnswer(haveClassModel))
                    }
                }
            }
        }
    }

    /**
     * 提交学习记录
     */
    private suspend fun ClassroomEvent.LearnInfo.submitLearnInfo() {
        // courseWareId and learnStatus come from the event. The call uses courseWarePicId, which
        // is also the key stored in the cache.
        val result = AppServices.ApiProvider.mixTeachingApi.learnInfo(courseInstanceId, courseWarePicId, learnStatus)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            // Counts only a business success. The status is added to the courseware entry, so
            // other picIds cached for that courseware stay.
            courseWareIdMap.getOrPut(courseWareId ?: "") { hashMapOf() }[courseWarePicId ?: ""] = learnStatus
        }
        // 不处理提交学习记录的任何异常 也没有用户提示
        if (result is NetworkResult.Failure.ServerError) {
            val errorMessage = result.exception
        } else if (result is NetworkResult.Failure.Exception) {
            val errorMessage = result.exception
        }
    }

    /**
     * 离开课程
     */
    private suspend fun leaveClass() {
        // A success emits Reset. Failures only toast and leave the state unchanged.
        val result = AppServices.ApiProvider.mixTeachingApi.leaveClass(courseInstanceId)
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            updateState(ClassroomState.Reset)
        }

        // 处理业务失败（HTTP 200，但业务标记为失败）
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            val businessException = result.responseBody.getBusinessException()
            val errorMessage = result.responseBody.getMessage("未知异常")
            ToastUtils.showToast(errorMessage)
        } else if (result is NetworkResult.Failure.ServerError) {
            // HTTP 错误响应（4xx/5xx）- 尝试从 errorBody 中提取 MixResult
            val errorMessage =
                if (result.response.errorBody() != null) {
                    kotlin.runCatching {
                        networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }.getOrDefault("未知异常")
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
            ToastUtils.showToast(errorMessage ?: "未知异常")
        } else if (result is NetworkResult.Failure.Exception) {
            // 网络异常（Throwable）
            val errorMessage = result.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(errorMessage)
        }
    }

    /**
     * A null msg emits nothing. Otherwise it is parsed as Msg and its isTeacherShowBarrage result
     * is emitted.
     */
    private fun updateBarrageVisibility(msg: Any?) {
        if (msg != null) {
            val jMsg = gson.toJson(msg)
            val msg1 = gson.fromJson(jMsg, Msg::class.java)
            updateState(ClassroomState.TeacherShowBarrage(msg1.isTeacherShowBarrage()))
        }
    }

    /**
     * Dispatches each event to the matching extension function on that event. Events that are not
     * listed fall through to the else branch and are ignored.
     */
    override suspend fun handleIntent(intent: ClassroomEvent) {
        when (intent) {
            is ClassroomEvent.Idle -> intent.loadClassHistory()
            is ClassroomEvent.SendBarrage -> intent.sendBarrage()
            is ClassroomEvent.ClassInfo -> intent.loadClassroomInfo()
            is ClassroomEvent.AnswerByStudent -> intent.loadAnswerByStudent()
            is ClassroomEvent.AnswerQuestion -> intent.answerQuestion()
            is ClassroomEvent.LearnInfo -> intent.submitLearnInfo()
            // 课件状态只在加载历史消息时请求
            is ClassroomEvent.CourseWareState -> Unit
            is ClassroomEvent.Reset -> {
                // The config request starts only after a 200 ms pause, so a burst of Reset events
                // leads to several connects, each releasing the client before it.
                delay(200)
                intent.loadMqttConfig()
            }
            is ClassroomEvent.Dismiss -> leaveClass()
            is ClassroomEvent.LoadHistory -> intent.loadHistory()
            else -> Unit // 其他意图此 ViewModel 暂不处理
        }
    }

    /**
     * 学生发送弹幕
     */
    private suspend fun ClassroomEvent.SendBarrage.sendBarrage() {
        // A success emits Initial. All three failure kinds show a toast with the resolved message.
        val result =
            AppServices.ApiProvider.mixTeachingApi.sendBarrage(
                this.msg,
                courseInstanceId,
            )

        // 处理业务成功
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            updateState(ClassroomState.Initial)
        }

        // 处理业务失败（HTTP 200，但业务标记为失败）
        if (result is NetworkResult.Success && !result.responseBody.isSuccess()) {
            val businessException = result.responseBody.getBusinessException()
            val errorMessage = result.responseBody.getMessage("未知异常")
            ToastUtils.showToast(errorMessage)
        } else if (result is NetworkResult.Failure.ServerError) {
            // HTTP 错误响应（4xx/5xx）- 尝试从 errorBody 中提取 MixResult
            val errorMessage =
                if (result.response.errorBody() != null) {
                    kotlin.runCatching {
                        networkGson.fromJson(result.response.errorBody()?.string(), MixResult::class.java)
                            .getMessage("未知异常")
                    }.getOrDefault("未知异常")
                } else if (result.response.body() != null) {
                    result.response.body()?.getMessage("未知异常")
                } else {
                    result.exception.convertErrorMessage("未知异常")
                }
            ToastUtils.showToast(errorMessage ?: "未知异常")
        } else if (result is NetworkResult.Failure.Exception) {
            // 网络异常（Throwable）
            val errorMessage = result.exception.convertErrorMessage("未知异常")
            ToastUtils.showToast(errorMessage)
        }
    }

    /**
     * Released here so the client does not outlive the ViewModel; the null prevents a second
     * release through this field.
     */
    override fun onCleared() {
        super.onCleared()
        // 释放MQTT连接
        mqttClient?.release()
        mqttClient = null
    }

    /**
     * 作答
     */
    private suspend fun ClassroomEvent.AnswerQuestion.answerQuestion() {
        // A failure shows an error and no state change; success shows a toast.
        runCatching {
            AppServices.ApiProvider.mixTeachingApi
                .answerQuestion(
                    AnswerParam(
                        courseInstanceId = courseInstanceId,
                        questionCardId = questionCardId,
                        ans = ans,
                    ),
                ).getDataOrThrow()
        }.onSuccess {
            ToastUtils.showToast("提交成功")
        }.onFailure {
            it.showError()
        }
    }

    /**
     * 学生回答问题
     */
    private suspend fun ClassroomEvent.AnswerByStudent.loadAnswerByStudent() {
        // The !! turns null data into an exception, which is handled by onFailure like a failed
        // call. A null createTime is sent as "".
        runCatching {
            AppServices.ApiProvider.mixTeachingApi
                .getAnswerByStudent(
                    courseInstanceId = courseInstanceId,
                    questionCardId = questionCardId,
                    createTime = haveClassModel.createTime ?: "",
                ).getDataOrThrow()!!
        }.onSuccess {
            updateState(ClassroomState.AnswerByStudent(haveClassModel, it))
        }.onFailure {
            it.showError()
        }
    }

    /**
     * Returns the live cache itself, so callers see later updates, and any change they make
     * affects the marking of history and messages.
     */
    fun getCourseWareIdMap(): HashMap<String, HashMap<String, Int?>> {
        return courseWareIdMap
    }

    /**
     * 初始化上课数据的入参
     * topic: 消息主题
     * courseInstanceId : 课ID
     */
    class Factory(
        private val topic: String,
        private val courseInstanceId: String,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The unchecked cast is needed because create always builds a HaveClassVM from the stored
         * topic and ID, whatever modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HaveClassVM(topic, courseInstanceId) as T
        }
    }
}
