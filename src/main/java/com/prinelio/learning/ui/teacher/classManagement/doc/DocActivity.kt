/*
 * Displays one remote document, choosing how by its URL's file extension. PDFs are rendered by a
 * PdfView inside the fl container, while office, text and HTML files open in a WebView pointed at
 * an online viewer page. Any other extension finishes the activity at once. On the WebView path
 * the clients and JS bridge are attached before the page loads, and onDestroy destroys the WebView
 * if one was made.
 */
package com.prinelio.learning.ui.teacher.classManagement.doc

import app.common2.initBack
import app.common2.setTitleText
import app.common2.WindowInsetsUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common2.ActivityLauncher.putExtras as fillIntentArguments
import com.prinelio.learning.databinding.ActivityDocBinding
import com.wosika.kale.base.BaseActivity
import com.wosika.kale.base.BaseViewModel
import viewaction.HomeworkViewAction
import homework.ui.HomeworkViewState
import logging.Logger
import pageview.LoadErrorListener
import pdfview.PdfView.PdfViewBuilder
import java.io.IOException

class DocActivity : BaseActivity<HomeworkViewState, HomeworkViewAction>()  {
    companion object DocLauncher {
        /**
         * Same extra pattern as DataActivity, with the keys "title" and "url", plus
         * FLAG_ACTIVITY_NEW_TASK when started from a non-Activity context.
         */
        fun start(
            context: Context,
            title: String,
            url: String
        ) {
            val params = arrayOf("title" to title, "url" to url)
            val intent = Intent(context, DocActivity::class.java)
            fillIntentArguments(intent, *params)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Only loadWebView assigns this, so it stays null on the PDF path; the init helpers rely on it
     * being set first.
     */
    private var webView: WebView? = null

    override val viewModel: BaseViewModel<HomeworkViewState, HomeworkViewAction>? = null

    val binding by lazy { ActivityDocBinding.inflate(layoutInflater) }

    private val docTitle by lazy { intent.getStringExtra("title") ?: "" }

    private val docUrl by lazy { intent.getStringExtra("url") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        WindowInsetsUtils.setLightStatusBars(this, true)

        initBack(); setTitleText(docTitle)

        // Takes everything after the last dot, e.g. "notes.docx" gives "docx"; with no dot the
        // whole URL is compared, and matching is case-sensitive, so "report.PDF" falls to else.
        val docType = docUrl.substring(docUrl.lastIndexOf(".") + 1)
        when (docType) {
            "doc", "docx",
            "htm", "html",
            "ppt", "pptx",
            "txt",
            "xls", "xlsb", "xlsm", "xlsx" -> {
                loadWebView()
            }
            "pdf" -> {
                showPdf()
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * Clears the container, then builds a PdfView with zoom capped at 3x and loads docUrl; load
     * failures only reach PdfErrorListener, which logs them.
     */
    private fun showPdf() {
        binding.fl.removeAllViews()
        PdfViewBuilder(binding.fl)
            .setZoomEnabled(true)
            .setMaxZoom(3.0f)
            .setErrorListener(PdfErrorListener())
            .build()
            .showUrl(docUrl)
    }

    /**
     * 增加addJavaScriptInterface
     */
    private fun addJsBridge() {
        // Exposes a JsBridge to page scripts as the global Android; an injected object becomes
        // visible only on the next page load, so this must run before loadUrl.
        webView!!.addJavascriptInterface(JsBridge(), "Android")
    }

    /**
     * 初始化内置网页View与监听
     */
    private fun initWebViewClient() {
        webView!!.webViewClient = DocWebViewClient()
    }

    /**
     * 初始化内置ChromeClient
     */
    private fun initChromeClient (){
        webView!!.webChromeClient = DocChromeClient()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(){
        binding.fl.removeAllViews()
        webView = WebView(this)
        binding.fl.addView(webView)
        val webSettings = webView?.settings
        //设置是否支持JavaScript
        webSettings?.javaScriptEnabled = true
        webSettings?.allowFileAccess = true
        //设置是否支持ZOOM
        webSettings?.setSupportZoom(true)
        //设置数据库
        webSettings?.databaseEnabled = true
        webSettings?.allowFileAccess = true
        //设置支持Dom Storage
        webSettings?.domStorageEnabled = true
        // Clients and bridge are attached before loadUrl so the first load already uses them; the
        // document URL is then Uri-encoded and sent as the viewer page's src query parameter.
        initWebViewClient()
        initChromeClient()
        addJsBridge()
        //通过Office在线预览打开文档
        webView?.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(docUrl))
    }

    /**
     * JS桥
     */
    inner class JsBridge {

        /**
         * js调用APP方法时，会回调此方法
         */
        @JavascriptInterface
        fun onJsFunctionCalled(jsonpParam: String?) {
        }

        @JavascriptInterface
        fun openDebugX5() {
        }

        @JavascriptInterface
        fun openWebkit() {
        }
    }

    /**
     * Each failure callback just logs the exception with its own message; the user sees no error
     * and the screen stays open.
     */
    internal class PdfErrorListener: LoadErrorListener
    {
        override fun onError(e: Exception)
        {
            //加载过程中的异常
            Logger.e(e, "onFileLoadError:pdf加载失败")
        }

        override fun onIoError(e: IOException)
        {
            Logger.e(e, "onPdfRendererError: pdf加载失败")
        }
        override fun onFatalError(e: Exception){

            Logger.e(e, "onAttachViewError:pdf加载失败")
        }
    }

    /**
     * Answers every JavaScript dialog at once with no UI: returning true tells the WebView the
     * client has handled it, so no default dialog appears.
     */
    internal class DocChromeClient: WebChromeClient()
    {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            geolocationPermissionsCallback: GeolocationPermissions.Callback
        )
        {
        }

        override fun onProgressChanged(view: WebView, newProgress: Int)
        {

        }

        override fun onJsAlert(
            webView: WebView?,
            url: String?,
            message: String?,
            result: JsResult
        ): Boolean
        {
            // Confirming dismisses the alert so the script continues.
            result.confirm()
            return true
        }

        override fun onJsConfirm(
            webView: WebView?,
            url: String?,
            message: String?,
            result: JsResult
        ): Boolean
        {
            // confirm() calls in the page therefore always see false.
            result.cancel()
            return true
        }

        override fun onJsPrompt(
            webView: WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult
        ): Boolean
        {
            // Cancelling makes prompt() return null in the page.
            result.cancel()
            return true
        }

        override fun onJsBeforeUnload(
            webView: WebView?,
            url: String?,
            message: String?,
            result: JsResult
        ): Boolean
        {
            // Confirming lets the page be left without asking the user.
            result.confirm()
            return true
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean
        {
            // Having returned true, the callback must be answered; null reports that no file was
            // chosen.
            filePathCallback.onReceiveValue(null)
            return true
        }
    }

    /**
     * With any WebViewClient set, links in the page load inside this WebView rather than an
     * external browser; the overrides add no behaviour.
     */
    internal class DocWebViewClient: WebViewClient()
    {
        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?)
        {
        }


        override fun onPageFinished(view: WebView, url: String)
        {
        }

        override fun onReceivedError(
            webView: WebView?,
            errorCode: Int,
            description: String,
            failingUrl: String
        )
        {
        }

        override fun shouldInterceptRequest(
            webView: WebView?,
            webResourceRequest: WebResourceRequest
        ): WebResourceResponse?
        {
            // The default returns null, so every request goes to the network as usual.
            return super.shouldInterceptRequest(webView, webResourceRequest)
        }

    }
    override fun render(viewState: HomeworkViewState) {

    }

    override fun onDestroy() {
        // Releases the WebView before super.onDestroy; on the PDF path webView is null and nothing
        // happens.
        webView?.destroy()
        super.onDestroy()
    }
}
