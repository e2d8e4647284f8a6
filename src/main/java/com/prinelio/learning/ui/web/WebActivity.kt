/*
 * Shows text or a web page in a WebView under a back button and title. start puts the content and
 * title into intent extras, and onCreate reads them lazily. Content beginning with "http" loads as
 * a URL; any other content goes through WebContentBuilder.build and loads as HTML. No view model
 * is attached, so all state comes from the intent.
 */
package com.prinelio.learning.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.internal.StabilityInferred
import com.prinelio.learning.databinding.ActivityWebViewBinding
import com.wosika.kale.base.BaseActivity
import app.mvi.UiIntent
import com.wosika.kale.base.BaseViewModel as BaseViewModel2
import app.common2.WebContentBuilder
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import app.mvi.UiState

@StabilityInferred(parameters = 0)
class WebActivity : BaseActivity<UiState, UiIntent>() {

    companion object {
        fun start(context: Context, content: String, title: String) {
            val intent = Intent(context, WebActivity::class.java)
            // These keys must match the ones read by the content and title properties below.
            ActivityLauncher.putExtras(
                intent,
                "content" to content,
                "title" to title
            )
            // Starting from a non-Activity context requires a new task
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityWebViewBinding.inflate(layoutInflater) }
    private val content by lazy {
        // A missing extra becomes an empty string, which fails the "http" test and so loads as
        // HTML.
        intent.getStringExtra("content") ?: ""
    }
    private val title by lazy {
        intent.getStringExtra("title") ?: ""
    }

    override val viewModel: BaseViewModel2<UiState, UiIntent>?
        get() = null

    override fun render(viewState: UiState) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view must be set before initWebView uses binding.webView.
        setContentView(binding.root)
        setBackButton()
        setTitleText(title)
        initWebView()
    }

    private fun initWebView() {

        val settings = binding.webView.settings
        // 让WebView支持可以执行`*`JS
        settings.javaScriptEnabled = true
        // 让WebView支持DOM storage API
        settings.domStorageEnabled = true
        binding.webView.webViewClient = ContentWebViewClient()
        if (content.startsWith("http")) {
            binding.webView.loadUrl(content)
        } else {
            binding.webView.loadDataWithBaseURL(
                null,
                WebContentBuilder.build(content),
                "text/html",
                "utf-8",
                null
            )
        }
    }

    override fun onDestroy() {
        // The WebView is released before the superclass finishes teardown.
        binding.webView.destroy()
        super.onDestroy()
    }

    /**
     * Setting a client with the default behaviour keeps link navigation inside this WebView.
     */
    class ContentWebViewClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
