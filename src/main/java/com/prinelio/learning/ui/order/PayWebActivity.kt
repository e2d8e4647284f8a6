/*
 * Hosts a web payment page in a WebView and connects it to the native app. A caller opens it with
 * start, passing order ids and a refresh type. onCreate builds the WebView, and loadPaymentPage
 * points it at the teaching host with the shop order id and access token in the query. Navigations
 * that match payment-app prefixes are handed to the system as intents, and all other navigations
 * are loaded back into the same WebView. Page scripts call JsBridge to fetch the token, jump to a
 * main tab, open an order detail or force a re-login, and onDestroy posts one app event chosen by
 * refreshType.
 */
package com.prinelio.learning.ui.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.bridge.FlutterEngineHolder
import app.bridge.NativeToFlutterApi
import app.common2.ActivityLauncher
import app.common2.ActivityStack
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.event.AppEvent
import app.calravex.UserSession
import app.order.PayResultEvent
import app.order.PayStatusEvent
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.App
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityPayWebBinding
import com.prinelio.learning.network.AppEnvManager
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.main.MainActivity
import com.wosika.kale.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import toast.ToastUtils

class PayWebActivity : BaseActivity<PayResultEvent, PayStatusEvent>() {
    companion object {
        /**
         * refreshType defaults to -1 here, which matches no branch in onDestroy, so a plain start
         * call posts no event when the page closes.
         */
        fun start(
            context: Context,
            shopOrderId: String,
            merchantOrderId: String,
            refreshType: Int = -1
        ) {
            val intent = Intent(context, PayWebActivity::class.java)
            ActivityLauncher.putExtras(
                intent,
                "shopOrderId" to shopOrderId,
                "merchantOrderId" to merchantOrderId,
                "refreshType" to refreshType,
            )
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or Android rejects the call.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * This is read once, on first access. It falls back to 0 only when the extra is missing
     * entirely, for example when the activity is launched without start, and 0 then triggers the
     * tab-switch event in onDestroy.
     */
    private val refreshType: Int by lazy {
        intent.getIntExtra("refreshType", 0)
    }

    /**
     * A missing extra becomes an empty string, so the payment URL still builds but carries an
     * empty shopOrderId.
     */
    private val shopOrderId: String by lazy {
        intent.getStringExtra("shopOrderId") ?: ""
    }

    private val merchantOrderId: String by lazy {
        intent.getStringExtra("merchantOrderId") ?: ""
    }

    private val binding: ActivityPayWebBinding by lazy {
        ActivityPayWebBinding.inflate(layoutInflater)
    }

    override val viewModel: PayWebVM by lazy {
        ViewModelProvider(this)[PayWebVM::class.java]
    }

    /**
     * This is assigned in onCreate before loadPaymentPage runs. Touching it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView
    private var launchedExternal = false

    /**
     * This is written on the UI thread in onPageStarted but read from JsBridge, whose methods the
     * WebView invokes on its own background thread. Volatile makes the latest write visible there.
     */
    @Volatile
    private var currentPageUrl: String? = null

    private fun isAppPage(url: String?): Boolean {
        if (url == null) return false
        val page = Uri.parse(url)
        val base = Uri.parse(AppEnvManager.getEnv().teachingUrl)
        // A URL without a host, such as about:blank, is rejected even if the base also lacks a
        // host.
        return page.host != null &&
            page.scheme.equals(base.scheme, ignoreCase = true) &&
            page.host.equals(base.host, ignoreCase = true) &&
            page.port == base.port
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadPaymentPage() {
        // The query is built by plain string concatenation, so shopOrderId and the token go in
        // exactly as they are.
        var paymentUrl = AppEnvManager.getEnv().teachingUrl
        paymentUrl += "/mobile/#/home/payment/index?"
        paymentUrl += "deviceType=3"
        paymentUrl += "&shopOrderId=$shopOrderId"
        paymentUrl += "&token=${UserSession.getAccessToken()}"

        // 日志中不输出token
        Logger.d("url==${paymentUrl.substringBefore("&token=")}")

        // 配置WebSettings
        webView.getSettings().setJavaScriptEnabled(true)
        // DOM storage is turned on here, and caching is disabled so that each load fetches the
        // page fresh.
        webView.getSettings().setDomStorageEnabled(true)
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        webView.getSettings().setAllowFileAccess(true)

        //注册JS桥接
        webView.addJavascriptInterface(JsBridge(), "xinwei")

        // 设置WebChromeClient
        webView.setWebChromeClient(ChromeClient())

        // 设置WebViewClient
        webView.setWebViewClient(object : WebViewClient() {
            // This older String overload and the WebResourceRequest overload below run the same
            // logic, so that both the old and new WebView callback paths are covered.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Logger.d(url)
                if (isPaymentUrl(url ?: "")) {
                    try {
                        // 尝试通过自定义scheme唤起支付应用
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        // The BROWSABLE category and the cleared component make the system resolve
                        // the intent from its action and data, not from any explicit component
                        // named in the URL.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.setComponent(null)
                        startActivity(intent)
                        launchedExternal = true
                    } catch (e: Exception) {
                        // 无法唤起支付应用，显示提示
                        YesOrNoDialog(this@PayWebActivity).apply {
                            // The dialog shows only the message, with no title, buttons or close
                            // control.
                            message = this@PayWebActivity.getString(R.string.no_alipay_client_is_detected_please_install_and_try_again)
                            titleVisible = false
                            buttonsVisible = false
                            closeVisible = false
                        }.showPopupWindow()
                    }
                } else {
                    // 对于普通URL，正常加载
                    view?.loadUrl(url ?: "")
                }
                // Returning true stops the WebView's own load in both branches, which is why the
                // else branch calls loadUrl itself.
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                Logger.d(url)
                if (isPaymentUrl(url)) {
                    try {
                        // 尝试通过自定义scheme唤起支付应用
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.setComponent(null)
                        startActivity(intent)
                        launchedExternal = true
                    } catch (e: Exception) {
                        // 无法唤起支付应用，显示提示
                        YesOrNoDialog(this@PayWebActivity).apply {
                            message = this@PayWebActivity.getString(R.string.no_alipay_client_is_detected_please_install_and_try_again)
                            titleVisible = false
                            buttonsVisible = false
                            closeVisible = false
                        }.showPopupWindow()
                    }
                } else {
                    // 对于普通URL，正常加载
                    view?.loadUrl(url)
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The URL is recorded at each page start, so getToken checks the page that is
                // loading now rather than the first page.
                currentPageUrl = url
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }
        })

        // 加载支付页面
        webView.loadUrl(paymentUrl)
    }

    /**
     * PayResult is deliberately ignored. EmptyPayResultEvent means a cancel: it shows a toast and
     * closes the screen.
     */
    override fun render(viewState: PayResultEvent) {
        when (viewState) {
            is PayResultEvent.PayResult -> {
            }

            is PayResultEvent.EmptyPayResultEvent -> {
                ToastUtils.showToast(getString(R.string.pay_cancel))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton { finish() }
        setTitleRes(R.string.confirm_buy)

        // The WebView is created in code and added to contentFrame before loadPaymentPage, which
        // needs the lateinit field to be set.
        webView = WebView(this)
        webView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.contentFrame.addView(webView)

        loadPaymentPage()
    }

    /**
     * A URL matching any one of these prefixes takes the intent path in shouldOverrideUrlLoading.
     * Every other URL is reloaded in the WebView.
     */
    fun isPaymentUrl(url: String): Boolean {
        // 支付相关的URL Scheme
        return url.startsWith("alipays:") || url.startsWith("alipay") || url.startsWith("weixin://wap/pay?")
    }

    override fun onDestroy() {
        // 按refreshType发送对应事件
        when (refreshType) {
            // Each refreshType posts one event through the application-scoped EventBusCore: 0
            // switches tabs, 1 retries a load and 2 marks a page loaded. Any other value,
            // including the -1 default from start, posts nothing.
            0 -> {
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.EventTabSwitched::class.java.name, AppEvent.EventTabSwitched, 0L)
            }

            1 -> {
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.EventRetryLoad::class.java.name, AppEvent.EventRetryLoad, 0L)
            }

            2 -> {
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.EventPageLoaded::class.java.name, AppEvent.EventPageLoaded, 0L)
            }
        }
        // The WebView is detached from its parent and the bridge is removed before destroy, and
        // super.onDestroy runs last.
        binding.contentFrame.removeView(webView)
        webView.removeJavascriptInterface("xinwei")
        webView.destroy()
        super.onDestroy()
    }

    /**
     * The lifecycle overrides below only log through the tagged logger.
     */
    override fun onPause() {
        super.onPause()
        Logger.tag("PayWebActivity:生命周期").d("onPause")
    }

    override fun onRestart() {
        super.onRestart()
        Logger.tag("PayWebActivity:生命周期").d("onStart")
    }

    override fun onResume() {
        super.onResume()
        Logger.tag("PayWebActivity:生命周期").d("onResume")
    }

    override fun onStart() {
        super.onStart()
        Logger.tag("PayWebActivity:生命周期").d("onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.tag("PayWebActivity:生命周期").d("onStop")
    }

    /**
     * This has no overrides, so the default WebChromeClient behaviour applies.
     */
    class ChromeClient : WebChromeClient() {

    }

    inner class JsBridge {
        @JavascriptInterface
        fun getToken(data: String): String {
            // The data argument is unused. The token is returned only while the current page is on
            // the teaching host; otherwise the caller gets an empty string.
            if (!isAppPage(currentPageUrl)) return ""
            return UserSession.getAccessToken()
        }

        // 打开Flutter主页并切换到指定页面
        @JavascriptInterface
        fun gotoPage(index: Int) {
            // JavaScript calls arrive off the main thread, so the work runs on Main through the
            // app-wide scope, which outlives this activity.
            App.appScope.launch(Dispatchers.Main) {
                val intent = Intent(this@PayWebActivity, MainActivity::class.java)
                ActivityLauncher.putExtras(intent)
                if (this@PayWebActivity !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                this@PayWebActivity.startActivity(intent)
                // The fixed pauses space the steps out: MainActivity is started, then the
                // navigation stack is popped to "main", then the tab-index event is posted.
                delay(100L)
                App.navController?.popBackStack("main", false)
                delay(200L)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(
                        AppEvent.EventSelectMainPageIndex::class.java.name,
                        AppEvent.EventSelectMainPageIndex(index),
                        0L
                    )

                Logger.d("index==" + index)

                // The Flutter side is told to switch tabs only when an engine is held. If there is
                // none, the event bus post above is the only signal.
                val flutterEngine = FlutterEngineHolder.engine
                if (flutterEngine != null) {
                    val m = NativeToFlutterApi(flutterEngine.dartExecutor.binaryMessenger)
                    m.gotoMain(index) {
                    }
                }
            }
        }

        @JavascriptInterface
        fun pastdueOrder(merchantOrderIdJson: String) {
            App.appScope.launch(Dispatchers.Main) {
                // A missing key yields an empty id through optString. Malformed JSON throws inside
                // this coroutine before any navigation happens.
                val merchantOrderId = JSONObject(merchantOrderIdJson).optString("merchantOrderId")
                MyOrderDetailActivity.start(this@PayWebActivity, merchantOrderId)
                // This screen closes right after the order detail is started, so back navigation
                // skips the payment page.
                finish()
            }
        }

        @JavascriptInterface
        fun quitLogin(data: String) = runOnUiThread {
            redirectToLogin()
        }

        private fun redirectToLogin() {
            ToastUtils.showToast("登录过期，请重新登录")
            App.appScope.launch(Dispatchers.Main) {
                // When no activity is on the stack, logout and the MainActivity start are skipped,
                // but the navigation pop below still runs.
                ActivityStack.currentActivity?.let {
                    val intent = Intent(it, MainActivity::class.java)
                    UserSession.logout()
                    it.startActivity(intent)
                }
                App.navController?.popBackStack("main", false)
            }
        }
    }
}
