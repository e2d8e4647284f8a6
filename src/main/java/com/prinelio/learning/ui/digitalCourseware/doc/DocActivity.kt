/*
 * Shows a courseware page in a WebView and connects it to native screens. onCreate wires up back
 * handling, the menu, the state layout and event-bus observers. The state layout's refresh
 * callback runs loadWebPage, which builds the URL from the intent extras, installs JsBridge and
 * the clients, and collects load failures in hasError so onPageFinished can choose the error or
 * content state. Page scripts call JsBridge, which moves to the UI thread to open note, discussion
 * and sample screens or to dispatch to DocVM. render receives the resulting TopicAction and
 * reports back to the page through javascript: calls.
 */
package com.prinelio.learning.ui.digitalCourseware.doc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.App
import com.prinelio.learning.databinding.ActDocBinding
import com.prinelio.learning.model.DCTopicModel
import com.prinelio.learning.model.DocModel
import com.prinelio.learning.network.AppEnvManager
import com.prinelio.learning.popup.DocMenuWindow
import com.prinelio.learning.ui.digitalCourseware.note.AddNoteActivity
import com.prinelio.learning.ui.digitalCourseware.note.NoteActivity
import com.prinelio.learning.ui.digitalCourseware.note.NoteDetailActivity
import com.prinelio.learning.ui.digitalCourseware.sample.SeeSampleActivity
import com.prinelio.learning.ui.main.MainActivity
import com.prinelio.learning.ui.web.CustomActionWebView
import com.google.gson.Gson
import com.wosika.kale.base.BaseActivity
import app.common2.ActivityLauncher
import app.common2.ActivityStack
import app.common2.WindowInsetsUtils
import app.common2.initBack
import app.dialog.showAddDiscussDialog
import app.event.AppEvent
import app.time.RotationDirection
import app.time.SwipeGestureListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.model.action.DiscussAction
import app.model.action.TopicAction
import org.json.JSONObject
import app.imagepicker.DefaultImagePicker
import app.calravex.UserSession
import toast.ToastUtils
import webview.FileChooser
import webview.FileChooserChromeClient

/**
 * Sends DiscussAction values through viewModel.dispatch and receives TopicAction states in render.
 */
class DocActivity : BaseActivity<TopicAction, DiscussAction>() {

    /**
     * Created on first use through ViewModelProvider, so it is scoped to this activity and kept
     * across configuration changes.
     */
    override val viewModel: DocVM by lazy { ViewModelProvider(this)[DocVM::class.java] }
    /**
     * Public because MenuItemListener drives binding.webView directly.
     */
    val binding by lazy { ActDocBinding.inflate(layoutInflater) }
    /**
     * Bound to the same WebView that ErrorTitleChromeClient serves; handleBack closes it before
     * any page navigation.
     */
    private val fileChooser by lazy {
        FileChooser(this, binding.webView)
    }
    /**
     * Item clicks are routed to MenuItemListener.invoke with the clicked view id.
     */
    private val menuWindow by lazy {
        DocMenuWindow(this, MenuItemListener(this))
    }
    /**
     * These getters read the intent on every access, so after onNewIntent calls setIntent they
     * return the new extras; a missing extra becomes "".
     */
    val coursewareId: String get() = intent.getStringExtra("coursewareId") ?: ""

    val learningCode: String get() = intent.getStringExtra("learningCode") ?: ""

    private val sectionId: String get() = intent.getStringExtra("sectionId") ?: ""

    /**
     * With the default learning code this ends in
     * "?courseCode=xinwei_dc&coursewareId=<id>&sectionId=<id>"; values are inserted without URL
     * encoding.
     */
    private val buildUrl: String
        get() = "${AppEnvManager.env.teachingUrl}/teaching-ex/#/learning/coursewareDetail?courseCode=$learningCode&coursewareId=$coursewareId&sectionId=$sectionId"

    /**
     * Assigned and registered in onCreate; renderDocument passes it to the discuss dialog.
     */
    lateinit var pictureSelector: DefaultImagePicker

    /**
     * Set by either WebViewClient error callback or by a title containing "error", and read in
     * onPageFinished. It stays true until a refresh or onNewIntent clears it.
     */
    private var hasError = false

    /**
     * Written in onPageStarted on the UI thread and read by getToken on the JavaScript bridge
     * thread, so it is volatile to keep the latest value visible there.
     */
    @Volatile
    private var currentPageUrl: String? = null

    /**
     * Null until the first TopicAction.Label arrives; clickBBS fetches labels only while this is
     * null or empty.
     */
    private var topics: List<DCTopicModel>? = null

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, because
         * starting an activity from such a context requires a new task.
         */
        fun start(
            context: Context, coursewareId: String, sectionId: String, learningCode: String = "xinwei_dc"
        ) {
            val intent = Intent(context, DocActivity::class.java)
            ActivityLauncher.putExtras(
                intent,
                "coursewareId" to coursewareId,
                "sectionId" to sectionId,
                "learningCode" to learningCode
            )
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * For example, "queryMindMap" gives "javascript:queryMindMap()".
         */
        fun buildJsCall(funName: String): String {
            return "javascript:${funName}()"
        }

        /**
         * The argument is placed as is between single quotes; ("emptyHandle", "g1") gives
         * "javascript:emptyHandle('g1')".
         */
        fun buildJsCallWithArg(funName: String, funArg: String): String {
            return "javascript:${funName}('${funArg}')"
        }
    }

    /**
     * An open file chooser is closed first; otherwise the page's sessionStorage flag decides
     * between going back inside the page and finishing.
     */
    private fun handleBack() {
        if (fileChooser.isShowing()) {
            fileChooser.hide()
        } else {
            // evaluateJavascript returns the result JSON-encoded, so the string "1" arrives as
            // "\"1\"" and a missing item arrives as "null", which falls through to finish().
            binding.webView.evaluateJavascript("window.sessionStorage.getItem('flag')") {
                if ("\"1\"" == it) {
                    goBackContent()
                } else if ("\"2\"" == it) {
                    // Flag "2" also forces portrait; the tvMind menu item is what switches to
                    // landscape.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    goBackContent()
                } else {
                    runOnUiThread {
                        finish()
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the app bar by the status bar height so its content sits below the status bar.
        binding.appBar.setPadding(0, WindowInsetsUtils.getStatusBarHeight(this), 0, 0)
        initBack {
            handleBack()
        }
        binding.ivDot3.setOnClickListener {
            showMenu()
        }
        // Refresh hides the WebView behind the state layout and reloads; when onContent fires, the
        // two swap back.
        binding.stateLayout.onRefresh {
            hasError = false
            binding.webView.visibility = View.GONE
            binding.stateLayout.visibility = View.VISIBLE
            loadWebPage()
        }.onContent {
            binding.webView.visibility = View.VISIBLE
            binding.stateLayout.visibility = View.GONE
        }
        // The layout starts in the loading state; onPageFinished later switches it to content or
        // error.
        binding.stateLayout.showLoading()

        pictureSelector = DefaultImagePicker()
        pictureSelector.register(this)

        registerEventListeners()

        setupGestures()
    }

    /**
     * Each observer is tied to this activity's lifecycle and receives events on
     * Dispatchers.Main.immediate only while the activity is at least STARTED.
     */
    private fun registerEventListeners() {
        val minimumState = Lifecycle.State.STARTED
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent<
                AppEvent.EventDigitalCoursewareNoteAddSuccess>(this,
            AppEvent.EventDigitalCoursewareNoteAddSuccess::class.java.name,
            minimumState, Dispatchers.Main.immediate,
            false) {
            // contentType 1 notifies the page through addNotesSuccess2 and every other value
            // through addNotesSuccess; both pass the event's groupId.
            when (it.contentType) {
                1 -> {
                    binding.webView.evaluateJavascript(
                        buildJsCallWithArg(
                            "addNotesSuccess2",
                            it.groupId
                        )
                    ) { }
                }
                else -> {
                    binding.webView.evaluateJavascript(
                        buildJsCallWithArg(
                            "addNotesSuccess",
                            it.groupId
                        )
                    ) { }
                }
            }

        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent<
                AppEvent.EventPlayStart>(this,
            AppEvent.EventPlayStart::class.java.name,
            minimumState, Dispatchers.Main.immediate,
            false) {
            // Playback starting elsewhere closes this screen.
            finish()
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent<
                AppEvent.EventDataCleared>(this,
            AppEvent.EventDataCleared::class.java.name,
            minimumState, Dispatchers.Main.immediate,
            false) {
            // Asks the page to query its mind map again after data is cleared.
            binding.webView.evaluateJavascript(buildJsCall("queryMindMap"), null)
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent<
                AppEvent.RemoveNoteRefreshDCEvent>(this,
            AppEvent.RemoveNoteRefreshDCEvent::class.java.name,
            minimumState, Dispatchers.Main.immediate,
            false) {
            binding.webView.evaluateJavascript(buildJsCallWithArg("emptyHandle", it.groupId)) {  }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGestures() {
        //set gesture listener
        binding.barLayout.setLayoutAnimationListener(EmptyAnimationListener())
        // A swipe reported with no direction shows the top bar, while Up and Down both hide it;
        // other directions do nothing.
        val gestureDetector =
            GestureDetector(this, SwipeGestureListener({
                setBarVisible(true)
            }) { rotationDirection ->
                when (rotationDirection) {
                    RotationDirection.Up -> {
                        setBarVisible(false)
                    }

                    RotationDirection.Down -> {
                        setBarVisible(false)
                    }

                    else -> {}
                }
            })
        // Returning false lets the WebView still handle every touch and scroll, so the detector
        // only observes the events.
        binding.webView.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
            false
        }
    }

    /**
     * Runs on each refresh, applying the settings again and attaching a new JsBridge under the
     * name "xinwei".
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage() {
        val bridge = JsBridge()
        val web = binding.webView
        val url = buildUrl
        Logger.d("web 启动的url: $url")
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.settings.allowFileAccess = true
        web.addJavascriptInterface(bridge, "xinwei")
        web.webChromeClient = ErrorTitleChromeClient(web, this, fileChooser)
        // A failed request for any resource, not only the main document, sets hasError, so a
        // single bad resource puts the whole screen into the error state.
        web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Recorded so that getToken can check which host is currently loaded.
                currentPageUrl = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (hasError) {
                    binding.stateLayout.showError()
                } else {
                    binding.stateLayout.showContent()
                }
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                hasError = true
            }

            override fun onReceivedHttpError(
                view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                hasError = true
            }
        }
        web.loadUrl(url)
    }

    private fun setBarVisible(visible: Boolean) {//顶部栏显示与隐藏
        binding.barLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Parses data with Gson into a DocModel and opens the discuss dialog with a copy of topics.
     * Callers make sure topics is set first: render assigns it just before, and clickBBS calls
     * this only when the list is non-empty. A submitted discussion is dispatched as AddDiscuss,
     * and its result comes back to render.
     */
    private fun renderDocument(data: String) {
        showAddDiscussDialog(pictureSelector, topics!!.toMutableList(), Gson().fromJson(data, DocModel::class.java)) {
            viewModel.dispatch(DiscussAction.AddDiscuss(it, learningCode))
        }
    }

    /**
     * The back key, the toolbar back action and this callback all go through handleBack.
     */
    override fun onBackPressed() {
        Logger.d("返回")
        handleBack()
    }

    /**
     * This runs only when the activity handles the change itself instead of being recreated; only
     * portrait re-applies the immersive window flags.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when {
            newConfig.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                Logger.d("刷新高度 竖屏")
                applyImmersive(this)
            }

            else -> {
                Logger.d("刷新高度 横屏")
            }
        }
    }

    /**
     * Lays content out behind a transparent status bar; an Activity that is not a BaseActivity is
     * left unchanged.
     */
    fun applyImmersive(activity: Activity) {//状态栏透明，内容延伸到状态栏下
        if (activity is BaseActivity<*, *>) {
            val window = activity.window
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onNewIntent(intent: Intent) {
        // The getters read the intent, so setIntent must come before buildUrl is read; the two log
        // lines show the URL before and after the swap.
        super.onNewIntent(intent)//这里需要重新响应activity否则getIntent()拿到的是旧的intent
        Logger.d("重启之前的 url $buildUrl")
        setIntent(intent)
        Logger.d("重启之后的 url $buildUrl")
        // Clearing hasError stops a failure from the previous page showing as an error for the new
        // one.
        hasError = false
        binding.webView.loadUrl("about:blank")
        binding.webView.loadUrl(buildUrl)
    }

    /**
     * A Label state caches the labels and opens the discuss dialog. An AddDiscuss state informs
     * the page only when the saved model has a groupId.
     */
    override fun render(viewState: TopicAction) {
        when (viewState) {
            is TopicAction.Label -> {
                topics = viewState.labels
                renderDocument(viewState.data)
            }

            is TopicAction.AddDiscuss -> {
                val groupId = viewState.docModel.groupId
                if (groupId != null) {
                    binding.webView.evaluateJavascript(
                        buildJsCallWithArg(
                            "addNotesSuccess", groupId
                        )
                    ) { ignoreResult(it) }
                }
            }
        }
    }

    /**
     * Shows the menu dot only when the page flag is "0"; any other value, including a missing one,
     * hides it.
     */
    private fun checkLoginFlag() {
        binding.webView.evaluateJavascript("window.sessionStorage.getItem('flag')"){
            runOnUiThread {
                if ("\"0\"" == it) {
                    binding.ivDot3.visibility = View.VISIBLE
                } else {
                    binding.ivDot3.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        // WebView.destroy is meant to run after the view has left the hierarchy, so the page is
        // blanked and detached before the WebView is stopped, cleared and destroyed.
        binding.webView.apply {
            loadUrl("about:blank")
            parent?.let { (it as ViewGroup).removeView(this) }
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            clearCache(true)
            removeAllViewsInLayout()
            removeAllViews()
            webChromeClient = null
            destroy()
        }
        menuWindow.dismiss()
        // Both events are posted with zero delay before super.onDestroy.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(AppEvent.EventPageLoaded::class.java.name, AppEvent.EventPageLoaded, 0L)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(AppEvent.EventPageHidden::class.java.name, AppEvent.EventPageHidden, 0L)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key by returning true, so the default finish does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showMenu() {
        menuWindow.showPopupWindow()
    }

    /**
     * Called by MenuItemListener before it opens the mind map.
     */
    fun pauseVideo() {
        binding.webView.evaluateJavascript(buildJsCall("videoPause"),null)
    }

    /**
     * After the page's backContent call completes, the login flag is read again to update the menu
     * dot.
     */
    private fun goBackContent() {
        binding.webView.evaluateJavascript(buildJsCall("backContent")) {
            checkLoginFlag()
        }
    }

    /**
     * WebView calls these methods on a background thread, so each method that touches views or
     * starts screens posts its work with runOnUiThread; getToken answers directly.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun clickImage(data: String?) {
            Logger.d("点击clickImage $data")
        }

        @JavascriptInterface
        fun clickTextTag(data: String?) {
            Logger.d("点击clickTextTag $data")
        }

        /**
         * When no labels are cached it dispatches a Label request, and render later opens the
         * dialog with the returned data.
         */
        @JavascriptInterface
        fun clickBBS(data: String) {//新增讨论
            Logger.d("点击新增讨论clickBBS $data")
            runOnUiThread {
                if (topics.isNullOrEmpty()) {
                    viewModel.dispatch(DiscussAction.Label(data, learningCode))
                } else {
                    renderDocument(data)
                }
            }
        }

        @JavascriptInterface
        fun clickNote(data: String) {//新增笔记
            Logger.d("点击新增笔记clickNote $data")
            runOnUiThread {
                AddNoteActivity.start(this@DocActivity, data)
            }
        }

        /**
         * Malformed JSON is caught and logged, while a missing nodeName gives "" from optString.
         */
        @JavascriptInterface
        fun showChaptersTitle(data: String) {//章节目录对应的标题
            runCatching {
                val nodeName = JSONObject(data).optString("nodeName")
                runOnUiThread {
                    binding.tvTitle.text = nodeName
                }
            }.onFailure {
                Logger.e(it, "js回调showChaptersTitle失败")
            }
        }

        @JavascriptInterface
        fun clickToExample(data: String) {//查看例题
            Logger.d("查看例题 $data")
            runOnUiThread {
                SeeSampleActivity.launch(this@DocActivity, data)
            }
        }

        @JavascriptInterface
        fun clickToBBS(data: String) {
            Logger.d("clickToBBS 查看讨论 $data")
            runOnUiThread {
                openBbs(data)
            }
        }

        @JavascriptInterface
        fun clickToNote(data: String) {
            Logger.d("clickToNote 点击icon查看笔记 $data")
            runOnUiThread {
                openNotes(data)
            }
        }

        @JavascriptInterface
        fun clickToNoteDetail(data: String) {//笔记详情
            runCatching {
                val notesId = JSONObject(data).optString("notesId")
                runOnUiThread {
                    openNoteDetail(notesId)
                }
            }.onFailure {
                Logger.e(it, "js回调clickToNoteDetail失败")
            }
        }

        @JavascriptInterface
        fun closeMore(data: String) {//关闭更多
            runOnUiThread {
                binding.ivDot3.visibility = View.GONE
            }
        }

        @JavascriptInterface
        fun getToken(data: String): String =
            if (isTeachingPage(currentPageUrl)) UserSession.getAccessToken() else ""

        /**
         * After the toast, the current top activity logs the user out and starts MainActivity. The
         * navigation stack is then popped to "main"; with no current activity, only the pop runs.
         */
        @JavascriptInterface
        fun quitLogin(data: String) {//退出登录
            runOnUiThread {
                ToastUtils.show("登录过期，请重新登录")
                App.appScope.launch(Dispatchers.Main) {
                    ActivityStack.currentActivity?.run {
                        val intent = Intent(this, MainActivity::class.java)
                        UserSession.logout()
                        startActivity(intent)
                    }
                    App.navController?.popBackStack("main", false)
                }
            }
        }

        private fun openNoteDetail(notesId: String) {
            NoteDetailActivity.start(this@DocActivity, notesId, true)
        }

        /**
         * openNotes and openBbs differ only in the third argument, 0 versus 1. Both read groupId
         * from the JSON and pass learningCode twice.
         */
        private fun openNotes(pageId: String) {
            val id = JSONObject(pageId).optString("groupId")
            NoteActivity.start(
                this@DocActivity, 2, 0, id, learningCode, coursewareId, learningCode
            )
        }

        private fun openBbs(pageId: String) {
            val id = JSONObject(pageId).optString("groupId")
            NoteActivity.start(
                this@DocActivity, 2, 1, id, learningCode, coursewareId, learningCode
            )
        }
    }

    /**
     * Marks the page as failed when the WebView's title contains "error" in any case; for example,
     * "Page Error" becomes "page error" and sets hasError.
     */
    private class ErrorTitleChromeClient(
        private val webView: CustomActionWebView, private val activity: DocActivity, chooser: FileChooser
    ) : FileChooserChromeClient(chooser) {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (!TextUtils.isEmpty(webView.title)) {
                val isError = webView.title?.lowercase()?.contains("error") ?: false
                if (isError) {
                    activity.hasError = true
                }
            }
        }

        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
            super.onShowCustomView(view, callback)
            // Assigning the value replaces every system UI flag, including the layout flags set by
            // applyImmersive.
            val visibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            activity.window.decorView.systemUiVisibility = visibility
        }
    }

    /**
     * No-op result callback for evaluateJavascript.
     */
    private fun ignoreResult(result: String) {}

    /**
     * A null or empty url, or a teachingUrl with no authority, gives false. Otherwise the schemes
     * and the authorities (host with any port) must match without regard to case.
     */
    private fun isTeachingPage(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val page = Uri.parse(url)
        val base = Uri.parse(AppEnvManager.env.teachingUrl)
        val authority = base.authority ?: return false
        return page.scheme.equals(base.scheme, ignoreCase = true) &&
                authority.equals(page.authority, ignoreCase = true)
    }
}
