/*
 * Hosts a web page inside a Compose screen with a top bar whose title follows the page's own
 * title. The launch URL arrives as an intent extra. The WebView is built once inside an
 * AndroidView factory and then stored in the activity's webView field, so that the back handling
 * and lifecycle overrides can reach it. Link clicks either open a native course screen, when they
 * carry a known type and an id, or load in the same WebView. Finishing the load of one of the
 * site's home pages closes the screen and logs the user out.
 */
package com.prinelio.learning.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.CookieManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.setViewTreeLifecycleOwner
import app.compose.AppTopBar
import app.theme.AppTheme
import app.calravex.UserSession
import app.common2.HrefType as CourseType
import app.common2.HrefNavigator
import com.prinelio.learning.R
import com.prinelio.learning.common.BaseComposeActivity
import com.google.accompanist.insets.ProvideWindowInsets
import webview.FileChooser
import webview.FileChooserChromeClient
import logging.Logger

/**
 * @Description：Compose版Web页面，使用Google Accompanist处理系统栏。
 */
class WebComposeActivity : BaseComposeActivity() {

    /**
     * Stays null until the AndroidView factory has run, so the lifecycle and back methods use
     * null-safe calls and do nothing before then.
     */
    var webView: WebView? = null

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the application
         * context, which Android otherwise rejects.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebComposeActivity::class.java)
            intent.putExtra("url", url)
            Logger.instance.log("传过来的url : $url")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }


    @Composable
    override fun Content() {
        AppTheme {
            ProvideWindowInsets {
                // The top bar and WebPage share this state. onReceivedTitle writes to it, which
                // recomposes AppTopBar with the new text.
                val title = remember { mutableStateOf("") }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AppTopBar(
                        null,
                        title.value,
                        onBack = { handleBack() },
                        leadingContent = {
                            Image(
                                painter = painterResource(R.drawable.ic_page_back_nor),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(Color.Black),
                                modifier = Modifier.composed {
                                    // composed is needed because remember can only be called
                                    // inside a composition. With indication set to null, a tap on
                                    // the back arrow shows no ripple.
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) { handleBack() }
                                }
                            )
                        }
                    )

                    // WebPage fills the rest of the Column below the bar.
                    WebPage(title = title)
                }
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun WebPage(title: MutableState<String>) {
        // The factory runs once when the view is first created. A missing "url" extra loads an
        // empty string.
        AndroidView(
            factory = { context ->
                val view = LayoutInflater.from(context).inflate(R.layout.activity_web, null)
                val webView = view.findViewById<WebView>(R.id.webView)
                val url = intent.getStringExtra("url") ?: ""
                Logger.instance.log("web 启动的url: $url")
                webView.loadUrl(url)
                webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.settings.allowFileAccess = false
                webView.webChromeClient =
                    object : FileChooserChromeClient(
                        FileChooser(this@WebComposeActivity, this@WebComposeActivity.webView)
                    ) {
                        // Puts the activity back as the decor view's lifecycle owner after the
                        // fullscreen custom view is gone, then restores the translucent window
                        // format.
                        override fun onHideCustomView() {
                            super.onHideCustomView()
                            window.decorView.setViewTreeLifecycleOwner(this@WebComposeActivity)
                            setupOptional()
                            window.setFormat(PixelFormat.TRANSLUCENT)
                        }

                        override fun onShowCustomView(
                            view: View,
                            callback: WebChromeClient.CustomViewCallback
                        ) {
                            // The flag is set on the decor view when a page asks for fullscreen,
                            // for example for a video.
                            super.onShowCustomView(view, callback)
                            //视频播放全屏
                            window.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_FULLSCREEN
                        }

                        // A null title leaves the previous value in place, so the bar never goes
                        // blank because of a missing title.
                        override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                            super.onReceivedTitle(view, pageTitle)
                            if (pageTitle != null) {
                                title.value = pageTitle
                            }
                        }
                    }


                webView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // The whole URL string is logged and then matched.
                        val url = request!!.url.toString()
                        Logger.instance.log("跳转的链接$url")
                        // App links with a type and id open the matching screen natively
                        if (url.contains("deeplink.example")) {
                            val uri = Uri.parse(url)
                            val typeStr = uri.getQueryParameter("type")
                            val courseId = uri.getQueryParameter("id")
                            // The type is trimmed before parsing. For type=" 3 ", "3" becomes 3,
                            // and the first CourseType whose type is 3 is chosen. A non-numeric
                            // value or an unmatched number gives null, and the link then loads in
                            // the WebView.
                            val courseType = typeStr?.trim()?.toIntOrNull()
                                ?.let { t -> CourseType.values().firstOrNull { it.type == t } }
                            if (courseType != null && courseId?.isNotBlank() == true) {
                                HrefNavigator.navigate(
                                    courseType,
                                    courseId
                                )
                                // Returning true cancels the WebView's own navigation once the
                                // native screen has been opened.
                                return true
                            }
                        }

                        // All other links load in the same WebView, so they never leave the app.
                        // If view is null, nothing loads.
                        view?.loadUrl(url)
                        return true
                    }

                    override fun onPageFinished(view: WebView, pageUrl: String) {
                        // CookieManager 获取 Cookies
                        val cookieManager = CookieManager.getInstance()
                        val cookies = cookieManager.getCookie(url)
                        // cookie values carry session data, so only whether any exist is logged
                        Logger.instance.log("Cookies = ${if (cookies.isNullOrEmpty()) "none" else "[hidden]"}")

                        val urls = arrayOf(
                            "https://www.portal.example/",
                            "https://www.portal.example/m",
                            "https://www.portal.example/mobile/"
                        )
                        // Reaching one of the site's home pages closes this screen and logs out
                        for (i in urls.indices) {
                            if (urls[i] == pageUrl) {
                                // The screen finishes before the logout call. The loop breaks so
                                // it runs at most once per page load.
                                finish()
                                UserSession.logout()
                                break
                            }
                        }
                    }

                }

                this@WebComposeActivity.webView = webView
                view
            },
            modifier = Modifier.fillMaxSize()
        )
    }

    private fun handleBack() {
        // Back goes through the WebView history first. Only when there is no history entry does
        // the default back behaviour close the activity.
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still valid.
        webView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Pausing here stops the WebView's extra processing while the activity is in the
        // background.
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        // Resuming here undoes the pause in onPause.
        webView?.onResume()
        super.onResume()
    }

    override fun onBackPressed() {
        // The system back button follows the same history-first rule as the top bar's back arrow.
        handleBack()
    }
}
