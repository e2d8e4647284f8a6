/*
 * Receives calls from the Flutter side and turns them into native actions: clearing or filling the
 * user session, switching the network environment, page analytics, opening native pages, and
 * continuing or submitting questionnaires. Routes that open a page read toValue, which is a bare
 * id or a JSON string, and start activities from ActivityStack.currentActivity. Network paths run
 * in coroutines launched through AppContextHolder and call showLoading(true) and
 * showLoading(false) around the request. On success they open answer or result pages and may post
 * an AnswerEvent through the application-scoped EventBusCore. The captcha path sends its result
 * back to Flutter through the lazily built NativeToFlutterApi.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import app.common.WxApiHolder
import app.common2.ActivityLauncher
import app.common2.ActivityStack
import app.common2.AppContextHolder
import app.data.AppServices
import app.event.AppEvent
import app.calravex.UserSession
import logging.Logger
import app.time.showLoading
import toast.showToast
import com.baidu.mobstat.StatService
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.captcha.widget.BlockPuzzleDialog
import com.prinelio.learning.R
import com.prinelio.learning.initializer.BaiduInitializer
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.QuestionModel
import com.prinelio.learning.model.TestAnswerParam
import com.prinelio.learning.model.TestAnswerSubmitModel
import com.prinelio.learning.model.UnFinishTestModel
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.clearIllogicalByEventId
import com.prinelio.learning.model.getChooseAnswer
import com.prinelio.learning.model.getIllogicalTest
import com.prinelio.learning.model.xinwei.UserModel2
import com.prinelio.learning.network.AppEnvManager
import com.prinelio.learning.network.AppEnvironment
import com.prinelio.learning.network.call.runResult
import com.prinelio.learning.ui.bind.BindPhoneActivity
import com.prinelio.learning.ui.classInfo.ClassroomInfoActivity
import com.prinelio.learning.ui.classInfo.HaveClassActivity
import com.prinelio.learning.ui.classInfo.OfflineClassActivity
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.prinelio.learning.ui.digitalCourseware.CoursewareCatalogActivity
import com.prinelio.learning.ui.downloadManager.DownloadManagerActivity
import com.prinelio.learning.ui.login.LoginActivity
import com.prinelio.learning.ui.main.MainActivity
import com.prinelio.learning.ui.learn.learning.LearnActivity
import com.prinelio.learning.ui.live.LiveIntroActivity
import com.prinelio.learning.ui.message.MessageCenterActivity
import com.prinelio.learning.ui.order.MyOrderActivity
import com.prinelio.learning.ui.profile.AccountSecurityActivity
import com.prinelio.learning.ui.rating.AnswerLogicActivity
import com.prinelio.learning.ui.rating.AnswerNoLogicActivity
import com.prinelio.learning.ui.rating.AnswerResultActivity
import com.prinelio.learning.ui.rating.MyRatingActivity
import com.prinelio.learning.ui.rating.QuestionnaireInfoActivity
import com.prinelio.learning.ui.web.WebComposeActivity
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.flutter.embedding.engine.FlutterEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Bridge for calls from Flutter. Every page it opens is started from
 * ActivityStack.currentActivity, so when there is no current activity a call does nothing.
 */
class NativeBridge(flutterEngine: FlutterEngine): FlutterToNativeApi{
    val engine: FlutterEngine = flutterEngine
    /**
     * Built on first access, so the engine's dartExecutor is only read when the captcha path first
     * sends a result back to Flutter.
     */
    private val messengerLazy = lazy {
        NativeToFlutterApi(engine.dartExecutor.binaryMessenger)
    }
    val messenger: NativeToFlutterApi by messengerLazy

    private
    /**
     * Built on first use and used only by toNavUserInfo; the kcp routes build their own Gson
     * instances.
     */
    val gsonLazy = lazy { Gson() }
    private
    val gson: Gson by gsonLazy

    override fun toNavLoginInfo(loginInfo: String?) {
        Logger.log("loginInfo "+loginInfo)
        // Null, empty or whitespace-only input all count as logout, so "  " logs the user out just
        // as null does.
        if(loginInfo == null || loginInfo.isBlank()){
            UserSession.logout()
        }else{
            //登录完成后关闭当前的登录页
            var curType  = ActivityStack.currentActivity
            // Only a LoginActivity on top is finished, so login done from any other page
            // leaves the stack as it is.
            if(curType is LoginActivity){
                curType.finish()
            }
        }
    }

    override fun inMainPage(visible: Boolean) {
        // Posted under the event class's name as the key, the same keying the AnswerEvent posts
        // use. This call passes 0L as the third argument where those pass 50L.
        val event = AppEvent.EventMainLifecycle(null, isVisible = visible)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(AppEvent.EventMainLifecycle::class.java.name, event, 0L)
    }

    override fun toNavUserInfo(userInfo: String) {
        // The parsed model goes straight to UserSession.login. Malformed JSON makes Gson throw
        // before login is reached.
        val userModel = gson.fromJson(userInfo,UserModel2::class.java)
        UserSession.login(userModel)
    }

    override fun changeEnvironment(type: String) {
        // Only the exact strings "pre", "qa" and "dev" pick a non-production environment. Any
        // other value, including "QA" or "", selects Production.
        when(type){
            "pre" -> {
                AppEnvManager.setEnv(AppEnvironment.Pre)
            } "qa" -> {
                AppEnvManager.setEnv(AppEnvironment.Qa)
            } "dev" -> {
                AppEnvManager.setEnv(AppEnvironment.Development)
            }  else -> {
                AppEnvManager.setEnv(AppEnvironment.Production)
            }
        }
    }

    override fun toNavController(controllerType: String, toValue: String?) {
        Logger.log("toNavController: $controllerType")
        Logger.log("toValue: $toValue")

        // valueOf needs an exact enum constant name and throws IllegalArgumentException otherwise.
        // Both values are logged before this, so the bad name shows in the log.
        val pageRoute = PageRoute.valueOf(controllerType)
        when (pageRoute) {
            PageRoute.login -> TODO()
            PageRoute.register -> TODO()
            PageRoute.newUser -> TODO()
            PageRoute.bindWechat -> TODO()
            PageRoute.bindPhone -> {
                ActivityStack.currentActivity?.let {
                    // A missing toValue is passed as an empty string. startMain is always true on
                    // this route.
                    BindPhoneActivity.start(it, toValue ?: "", startMain = true)
                }
            }
            PageRoute.forget -> TODO()
            PageRoute.bindEmail -> TODO()
            PageRoute.accountSafe -> ActivityStack.currentActivity?.let {
                val intent = Intent(it, AccountSecurityActivity::class.java)
                // Extras from ActivityLauncher are added before the start. The kcpWithMe and
                // downloadCenter routes build their intents the same way.
                ActivityLauncher.putExtras(intent)
                it.startActivity(intent)
            }
            /**
             * 课程信息页
             */
            PageRoute.course -> ActivityStack.currentActivity?.let {
                CourseDetailActivity.start(it, toValue ?: "")
            }
            /**
             * 直播详情页
             */
            PageRoute.live -> ActivityStack.currentActivity?.let {
                // Only the id comes from Flutter; the second string argument is always empty here.
                LiveIntroActivity.start(it, toValue ?: "", "")
            }
            /**
             * 课件学习
             */
            PageRoute.courseware -> ActivityStack.currentActivity?.let {
                CoursewareCatalogActivity.start(it, toValue ?: "")
            }
            /**
             * 消息中心
             */
            PageRoute.message -> ActivityStack.currentActivity?.let {
                MessageCenterActivity.start(it)
            }
            PageRoute.classRoom -> {
                toValue?.let {
                    // toValue must be a JSON object, or the JSONObject constructor throws
                    // JSONException. optString returns "" for a missing key, so
                    // {"courseCode":"c1"} opens the page with an empty class id. The JSON is
                    // parsed before the activity is checked, and a null toValue does nothing.
                    val inputJson = JSONObject(it)
                    // The courseInstanceId key is passed on as the teaching class id.
                    val teachingClassId = inputJson.optString("courseInstanceId")
                    val courseCode = inputJson.optString("courseCode")
                    ActivityStack.currentActivity?.let {
                        HaveClassActivity.start(it, teachingClassId, courseCode)
                    }
                }
            }
            /**
             * 跳转订单页
             */
            PageRoute.order -> {
                ActivityStack.currentActivity?.let {
                    MyOrderActivity.start(it)
                }
            }
            PageRoute.navWeb -> ActivityStack.currentActivity?.let {
                WebComposeActivity.start(it, toValue ?: "")
            }
            /**
             * 跳转课程详情
             */
            PageRoute.officeCourseInfo -> {
                toValue?.let { jsonStr ->
                    val inputJson = JSONObject(jsonStr)
                    // A missing courseCode becomes "" and the page still opens.
                    val courseCode = inputJson.optString("courseCode")
                    ActivityStack.currentActivity?.let {
                        ClassroomInfoActivity.start(it, courseCode)
                    }
                }
            }
            PageRoute.kcp -> {
                // The bare return leaves toNavController when toValue is null. Gson reads a plain
                // Map, so JSON numbers come back as Double.
                val kcpParam = toValue?.let { Gson().fromJson(it, Map::class.java) } ?: return

                ActivityStack.currentActivity?.let {
                    val id = (kcpParam["id"] ?: "") as String
                    // type must be a JSON string. A numeric or missing type ends the let without
                    // opening anything. For {"id":"a","type":"2"} the page opens with id "a" and
                    // type 2. A missing id becomes "". Text that is not an integer, such as "1.0",
                    // makes toInt throw NumberFormatException.
                    val type = kcpParam["type"] as? String ?: return@let
                    QuestionnaireInfoActivity.start(
                        it,
                        id,
                        type.toInt(),
                    )
                }
            }
            /**
             * 问卷继续作答
             */
            PageRoute.kcpContinueAnswer -> {
                ActivityStack.currentActivity?.let { activity ->
                    val param = toValue?.let { Gson().fromJson(it, UnFinishTestModel::class.java) } ?: return@let
                    // logicFlag 0 uses answers stored on the device, found by eventId in
                    // getIllogicalTest(). Every matching stored test opens its own page and posts
                    // its own event. Any other flag value fetches the unfinished test from the
                    // server instead.
                    if (param.logicFlag == 0) {
                        getIllogicalTest().forEach {
                            if (it.eventId == param.eventId) {
                                val eventId = it.questionList[0].eventId
                                // A null eventName falls back to the fixed title string.
                                val eventName = it.eventName ?: "问卷填写"
                                AnswerNoLogicActivity.start(
                                    activity,
                                    eventId,
                                    eventName,
                                    0,
                                    true,
                                    0,
                                )
                                // The whole stored AnswerModel goes into the event, with 50L as
                                // the third postEvent argument. The post comes after the page
                                // start call.
                                val answerEvent = AppEvent.AnswerEvent(it)
                                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                                    .postEvent(AppEvent.AnswerEvent::class.java.name, answerEvent, 50L)
                            }
                        }
                    } else {
                        startContinuanceTest(activity, param.id ?: "", false)
                    }
                }
            }
            /**
             * 问卷提交作答
             */
            PageRoute.kcpSumbitAnswer -> {
                ActivityStack.currentActivity?.let { activity ->
                    val param = toValue?.let { Gson().fromJson(it, UnFinishTestModel::class.java) } ?: return@let
                    // The check is the reverse of the continue route: here only 1 goes to the
                    // server, and every other value uses stored answers. So logicFlag 2 is
                    // continued from the server but submitted from local storage.
                    if (param.logicFlag == 1) {
                        startContinuanceTest(activity, param.id ?: "", true)
                    } else {
                        getIllogicalTest().forEach {
                            if (it.eventId == param.eventId) {
                                // Each stored test whose eventId matches is submitted in its own
                                // request.
                                submitIllogicalAnswers(it, activity)
                            }
                        }
                    }
                }
            }
            PageRoute.kcpWithMe -> {
                ActivityStack.currentActivity?.let {
                    val intent = Intent(it, MyRatingActivity::class.java)
                    ActivityLauncher.putExtras(intent)
                    it.startActivity(intent)
                }
            }
            /**
             * 跳转离线课程包
             */
            PageRoute.offlineCourseData -> ActivityStack.currentActivity?.let {
                // A missing toValue becomes "". The third argument is always 1 on this route.
                OfflineClassActivity.start(it, toValue ?: "", 1)
            }

            PageRoute.downloadCenter -> {
               ActivityStack.currentActivity?.let {
                   val intent = Intent(it, DownloadManagerActivity::class.java)
                   ActivityLauncher.putExtras(intent)
                   it.startActivity(intent)
               }
            }

            PageRoute.goLearn ->{
                toValue?.let {
                    val inputJson = JSONObject(it)
                    val teachingClassId = inputJson.optString("teachingClassId")
                    val learnCode = inputJson.optString("learnCode")
                    // optBoolean returns false when isToMain is missing, so the stack is kept.
                    // When it is true, everything except MainActivity is finished before
                    // the learn page is started.
                    val isToMain  = inputJson.optBoolean("isToMain")
                    if(isToMain){
                        // The stack is trimmed before currentActivity is read, so the learn page
                        // starts from whatever activity is left on top.
                        ActivityStack.finishAllExcept(MainActivity::class.java)
                    }
                    ActivityStack.currentActivity?.let {
                        LearnActivity.start(it, teachingClassId, learnCode)
                    }
                }
            }
            else -> {}
        }
    }

    override fun pushPageName(pageName: String) {
        // The page name saved by the last call is ended before the new one starts. The first call
        // finds channel null and only starts a page. The calls "A" and then "B" give start A, end
        // A, start B.
        BaiduInitializer.channel?.let {
            StatService.onPageEnd(
                AppContextHolder.context,
                it
            )
        }
        BaiduInitializer.channel = pageName
        StatService.onPageStart(AppContextHolder.context, pageName)
    }

    /**
     * MainActivity is never finished here, so the app keeps its root page.
     */
    override fun finishNativePage() {
        ActivityStack.currentActivity?.let{ activity->
            if(activity !is MainActivity){
                activity.finish()
            }
        }
    }

    /**
     * Builds one TestAnswerParam for each question that has a chosen answer and submits them
     * together in one request. eventIdNew is overwritten on each loop pass, so it ends as the last
     * question's eventId. It stays "" if questionList is empty. Failures are shown as a toast.
     */
    fun submitIllogicalAnswers(param: AnswerModel, activity: Activity) {
        var eventIdNew = ""
        val submitList = mutableListOf<QuestionModel>()
        param.questionList.forEach { item ->
            eventIdNew = item.eventId
            val chosenAnswer = item.getChooseAnswer()
            if (chosenAnswer.isNotEmpty()) {
                submitList.add(item)
            }
        }
        val test: List<TestAnswerParam> =
            submitList.map { TestAnswerParam(answer = it.getChooseAnswer(), myEventId = eventIdNew, questionId = it.id, questionType = it.questionType) }.toMutableList()

        AppContextHolder.launch {
            showLoading(true)
            val apiService = AppServices.ApiProvider.api
            apiService.submitTest(eventIdNew, submissionType = 0, check = 1, testAnswerParams = test).runResult {
                onSuccess {
                    // The stored copy is cleared only on success, so a failed submit keeps the
                    // local answers for that event.
                    clearIllogicalByEventId(eventIdNew)
                    // The result page opens only when reportFlag is true. It gets the local event
                    // id and the response's myEventId, or "" when that is null.
                    if (it?.reportFlag == true) {
                        AnswerResultActivity.start(
                            activity,
                            eventIdNew,
                            it?.myEventId ?: "",
                            0,
                        )
                    }
                }
                onFailure {
                    showToast(it)
                }
            }
            showLoading(false)
        }
    }

    override fun captchaDialog(controllerType: String, type: Long) {
        AppContextHolder.launch {
            // Switches to Main so the dialog is built and shown on the UI thread, whatever
            // dispatcher AppContextHolder.launch uses.
            withContext(Dispatchers.Main){
                ActivityStack.currentActivity?.let { activity ->
                    val dialog = BlockPuzzleDialog(activity)
                    dialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
                        override fun onResultsClick(point: String) {
                            // The point string from the puzzle goes back to Flutter with the
                            // original controllerType and type. The reply callback is empty, so
                            // Flutter's answer is ignored.
                            messenger.captchaDialog(controllerType, type, point) {

                            }
                        }
                    })
                    dialog.show()
                }
            }
        }
    }

    override fun loginWechat() {
        AppContextHolder.launch {
            showLoading(true)
            val api = WxApiHolder.wxApi
            // When WeChat is missing, a toast is shown and the loading is hidden. On the send path
            // this method does not hide the loading.
            if (!api.isWXAppInstalled) {
                showToast(R.string.wechat_not_installed)
                showLoading(false)
            } else {
                val req = SendAuth.Req()
                // snsapi_userinfo is the WeChat OAuth scope that asks for the user's profile. The
                // state value is sent as a fixed string.
                req.scope = "snsapi_userinfo"
                req.state = "12345"
                WxApiHolder.wxApi.sendReq(req)
            }
        }
    }

    /**
     * Always false, so Flutter is always told not to hide the WeChat option.
     */
    override fun getHiddenWechat(): Boolean {
        return false
    }

    /**
     * Fetches the unfinished test for taskId. When isSubmit is true, only the first question's
     * answer is built and handed to submitAnswerParam. Otherwise AnswerLogicActivity opens with
     * the first question's eventId, and timeLeft and timingType default to 0 when missing. Then an
     * AnswerEvent carrying the whole response is posted. Failures are shown as a toast.
     */
    private fun startContinuanceTest(activity: Activity, taskId: String, isSubmit: Boolean) {
        AppContextHolder.launch {
            showLoading(true)
            val apiService = AppServices.ApiProvider.api
            apiService.continuanceDoTest(taskId).runResult {
                onSuccess {
                    if (isSubmit) {
                        val test = it?.questionList?.get(0)
                        val answer = test?.let { it1 -> TestAnswerParam(answer = it1.getChooseAnswer(), myEventId = it?.eventId ?: "", questionId = test.id, questionType = test.questionType) }
                        // submitAnswerParam launches its own coroutine with its own loading calls,
                        // so this coroutine does not wait for the submit to finish.
                        answer?.let { submitAnswerParam(it, activity) }
                    } else {
                        AnswerLogicActivity.start(
                            activity,
                            id = it?.questionList?.get(0)?.eventId ?: "", "问卷填写",
                            startTime = 0,
                            timeLeft = it?.timeLeft ?: 0,
                            timingType = it?.timingType ?: 0,
                            1,
                            true, 0
                        )
                        val answerEvent = AppEvent.AnswerEvent(it)
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                            .postEvent(AppEvent.AnswerEvent::class.java.name, answerEvent, 50L)
                    }
                }
                onFailure {
                    showToast(it)
                }
            }
            showLoading(false)
        }
    }

    /**
     * Submits a single answer. The result page opens only when reportFlag is true, and it uses the
     * param's myEventId plus the response's myEventId, or "" when that is null.
     */
    private fun submitAnswerParam(param: TestAnswerParam, activity: Activity) {
        AppContextHolder.launch {
            showLoading(true)
            val apiService = AppServices.ApiProvider.api
            apiService.submitTest(submissionType = 0, check = 1, answerParam = param).runResult {
                onSuccess {
                    if (it?.reportFlag == true) {
                        AnswerResultActivity.start(
                            activity,
                            param.myEventId,
                            it?.myEventId ?: "",
                            0,
                        )
                    }
                }
                // The error value from runResult is shown as a toast, and no page opens.
                onFailure {
                    showToast(it)
                }
            }
            showLoading(false)
        }
    }
}
