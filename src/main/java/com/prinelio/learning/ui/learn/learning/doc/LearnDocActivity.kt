/*
 * Shows one course document, choosing how by file type: PDFs render natively, common office, text
 * and HTML formats load through a remote viewer page inside a WebView, and anything else gets a
 * panel for downloading and opening in another app. The shared state is the `downloaded` flag and
 * `localFilePath`. restoreLocalFile sets them from the external cache before dispatchPreview picks
 * a renderer, and download clicks flip the flag and send a request to the view model. render then
 * watches the returned WorkManager job ids and fills in the path when a job tagged with this url
 * succeeds, after which updateActionButtons re-reads the state to switch the title button between
 * download and open.
 */
package com.prinelio.learning.ui.learn.learning.doc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.ActivityLearnDocBinding
import com.wosika.kale.base.BaseActivity
import app.common2.AppContextHolder
import app.common2.MimeTypes
import app.common2.PermissionHelper
import app.common2.ActivityLauncher.putExtras as putExtraPairs
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import app.download2.DownloadAction
import app.download2.UuidAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import pageview.LoadErrorListener
import pdfview.PdfView.PdfViewBuilder
import app.time.StringUtils
import com.prinelio.learning.ui.scan.QrCodeScanner
import toast.ToastUtils
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Needed because showOfficeWebView turns JavaScript on for the viewer page.
 */
@SuppressLint("SetJavaScriptEnabled")
class LearnDocActivity : BaseActivity<UuidAction, DownloadAction>() {
    private var webView: WebView? = null
    /**
     * A missing extra becomes an empty string. The url is the remote source for previews, the
     * download request key, and the work tag matched in onWorkInfoChanged.
     */
    private val url: String by lazy { intent.getStringExtra("url") ?: "" }
    private val docTitle: String by lazy { intent.getStringExtra("title") ?: "" }
    private val note: String by lazy { intent.getStringExtra("note") ?: "" }
    /**
     * Picks the renderer in dispatchPreview and also serves as the cache subfolder and file
     * extension, so "pdf" gives a path ending in /pdf/<name>.pdf.
     */
    private val fileType: String by lazy { intent.getStringExtra("fileType") ?: "" }
    /**
     * True when a cached copy was found, or as soon as a download is requested, even before the
     * file exists.
     */
    private var downloaded: Boolean = false
    /**
     * Stays empty until a cached file is found or a matching download job succeeds, and
     * onOpenClick checks for that before opening.
     */
    private var localFilePath: String = ""
    private val isShowToQuestionBtn: Boolean by lazy {
        intent.getBooleanExtra("isShowToQuestionBtn", false)
    }
    /**
     * Lazy, so it reads the extras only once the intent is available. Null chapter and section
     * extras are passed as empty strings. A startForDocUrl launch sets no course extras, so the
     * view model gets empty strings and zeros for them.
     */
    override val viewModel: LearnDocVM by lazy {
        createViewModel(
            LearnDocVM(
                courseId,
                courseImageUrl,
                courseName,
                teachingClassId,
                teachingLearningCode,
                chapterId ?: "",
                chapterName ?: "",
                chapterSeq,
                sectionId ?: "",
                sectionName ?: "",
                itemId,
                itemName,
                fileSize,
                note
            )
        )
    }
    private val courseId: String by lazy { intent.getStringExtra("courseId") ?: "" }
    private val courseImageUrl: String by lazy { intent.getStringExtra("courseImageUrl") ?: "" }
    private val courseName: String by lazy { intent.getStringExtra("courseName") ?: "" }
    private val teachingClassId: String by lazy { intent.getStringExtra("teachingClassId") ?: "" }
    private val itemId: String by lazy { intent.getStringExtra("itemId") ?: "" }
    private val itemName: String by lazy { intent.getStringExtra("itemName") ?: "" }
    private val fileSize: Long by lazy { intent.getLongExtra("fileSize", 0) }
    private val chapterId: String? by lazy { intent.getStringExtra("chapterId") }
    private val chapterName: String? by lazy { intent.getStringExtra("chapterName") }
    private val chapterSeq: Int by lazy { intent.getIntExtra("chapterSeq", 0) }
    private val sectionId: String? by lazy { intent.getStringExtra("sectionId") }
    private val sectionName: String? by lazy { intent.getStringExtra("sectionName") }
    private val teachingLearningCode: String by lazy { intent.getStringExtra("teachingLearningCode") ?: "" }
    /**
     * Set only by startForDocUrl. It is inverted before being passed as the third argument of
     * DownloadFiles.
     */
    private val isNoDataBase: Boolean by lazy { intent.getBooleanExtra("noDataBase", false) }
    private val binding by lazy { ActivityLearnDocBinding.inflate(layoutInflater) }


    companion object LAUNCHER {
        fun startForCourse(
            context: Context,
            courseId: String,
            courseImageUrl: String,
            courseName: String,
            teachingClassId: String,
            teachingLearningCode: String,
            chapterId: String,
            chapterName: String,
            chapterSeq: Int,
            sectionId: String,
            sectionName: String,
            itemId: String,
            itemName: String,
            fileSize: Long,
            url: String,
            fileType: String,
            note: String? = null,
            isShowToQuestionBtn: Boolean = false,
        ) {
            // The "title" extra is filled from itemName, so a course launch shows the item name in
            // the title bar.
            val params = arrayOf<Pair<String, Any?>>(
                "courseId" to courseId,
                "courseImageUrl" to courseImageUrl,
                "courseName" to courseName,
                "teachingClassId" to teachingClassId,
                "teachingLearningCode" to teachingLearningCode,
                "chapterId" to chapterId,
                "chapterName" to chapterName,
                "chapterSeq" to chapterSeq,
                "sectionId" to sectionId,
                "sectionName" to sectionName,
                "itemId" to itemId,
                "itemName" to itemName,
                "url" to url,
                "title" to itemName,
                "note" to note,
                "fileSize" to fileSize,
                "fileType" to fileType,
                "isShowToQuestionBtn" to isShowToQuestionBtn
            )
            val intent = Intent(context, LearnDocActivity::class.java)
            intent.putExtraPairs(*params)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, for example when launched from an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun startForDocUrl(
            context: Context,
            url: String,
            fileType: String,
            title: String,
            note: String,
            noDataBase: Boolean = false,
            isShowToQuestionBtn: Boolean = false
        ) {
            // Carries no course fields, so the course-related lazies fall back to their defaults.
            val params = arrayOf<Pair<String, Any?>>(
                "url" to url,
                "fileType" to fileType,
                "title" to title,
                "note" to note,
                "noDataBase" to noDataBase,
                "isShowToQuestionBtn" to isShowToQuestionBtn
            )
            val intent = Intent(context, LearnDocActivity::class.java)
            intent.putExtraPairs(*params)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton()
        setTitleText(docTitle)
        // The hint bar appears only when a note was passed, and onHintCloseClick can hide it
        // later.
        binding.rlHint.visibility = if (note.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvHint.text = note
        binding.tvToQuestion.visibility = if (!isShowToQuestionBtn) View.GONE else View.VISIBLE
        // This button only finishes the activity.
        binding.tvToQuestion.setOnClickListener (::onCloseClick)
        bindListeners()
        // Must run last, because it settles `downloaded` and `localFilePath` before the preview is
        // chosen and then starts the rendering.
        restoreLocalFile()
    }

    /**
     * Releases the WebView before the base class tears down the activity. If no office preview was
     * shown, the field is null and nothing happens.
     */
    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }

    private fun showPdfView() {
        clearContainer()
        val container = binding.fl
        val pdfView = PdfViewBuilder(container)
            .setZoomEnabled(true)
            .setMaxZoom(3f)
            .setErrorListener(object : LoadErrorListener {
                override fun onError(error: Exception) {
                    Logger.e(error, "onFileLoadError:pdf加载失败")
                }

                override fun onFatalError(error: Exception) {
                    Logger.e(error, "onAttachViewError:pdf加载失败")
                }

                override fun onIoError(error: IOException) {
                    Logger.e(error, "onPdfRendererError: pdf加载失败")
                }
            })
            .build()
        // A cached copy takes priority over streaming from the url.
        if (downloaded) pdfView.showFile(File(localFilePath))
        else pdfView.showUrl(url)
    }

    private fun showOfficeWebView() {
        clearContainer()
        // A fresh WebView is made on each call, and the field keeps it so that onDestroy and
        // JsBridge can reach it.
        webView = WebView(this)
        binding.fl.addView(webView)
        val webSettings = webView?.settings
        webSettings?.javaScriptEnabled = true //允许使用js
        webSettings?.allowFileAccess = true
        webSettings?.setSupportZoom(true) //支持缩放，默认为true
        webSettings?.databaseEnabled = true
        webSettings?.allowFileAccess = true //设置可以访问文件
        webSettings?.domStorageEnabled = true
        // The clients and bridge are attached before loadUrl, so the first page load already uses
        // them. Both helpers assert webView is non-null, so they must stay after the assignment
        // above.
        setWebViewClient()
        setChromeClient()
        addJsBridge()
        // Uri.encode makes the whole document url a single src parameter value, so an "&" inside
        // it becomes %26 and cannot split the query.
        webView?.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=${Uri.encode(url)}")
    }

    private fun clearContainer() {
        binding.fl.removeAllViews()
    }

    private fun restoreLocalFile() {
        // With fileType "docx", this builds <externalCacheDir>/docx/<toFileName(url)>.docx. If
        // externalCacheDir is null, the prefix is empty and the path starts at "/".
        // onWorkInfoChanged builds the same string, so the two must stay in step.
        val localPath = "${AppContextHolder.context.externalCacheDir?.absolutePath ?: ""}/${fileType}/${StringUtils.toFileName(url)}.$fileType"
        if (File(localPath).exists()) {
            downloaded = true
            localFilePath = localPath
        }
        dispatchPreview()
    }

    /**
     * "pdf" goes to the native viewer, the listed formats go to the WebView, and any other value,
     * including an empty one, shows the unsupported panel.
     */
    private fun dispatchPreview() {
        when (fileType) {
            "pdf" -> showPdfView()
            "doc", "docx", "xls", "xlsx", "xlsm", "xlsb", "ppt", "pptx", "txt", "html", "htm" ->
                showOfficeWebView()

            else -> showUnsupportedView()
        }
        // Runs for every file type so the title button matches the state that was just restored.
        updateActionButtons()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateActionButtons() {
        // The post queues the update behind pending layout work on the container.
        launch(Dispatchers.Main) {
            binding.fl.post {
                binding.title.publishText.text = if (downloaded) getString(R.string.open) else ""
                resources.getDrawable(R.drawable.icon_download).apply {
                    val width: Int = this.minimumWidth
                    val height: Int = this.minimumHeight
                    // setCompoundDrawables draws using the drawable's own bounds, so without this
                    // the icon would have zero size. Here the bounds are set to the drawable's
                    // minimum size.
                    this.setBounds(0, 0, width, height)
                    binding.title.publishText.setCompoundDrawables(
                        if (downloaded) null else this,
                        null,
                        null,
                        null
                    )
                }
                // These three views exist only after showUnsupportedView. For PDF and WebView
                // previews they are null and the safe calls skip them.
                otherOpenText?.visibility = if (downloaded) View.VISIBLE else View.GONE
                downloadIcon?.visibility = if (downloaded) View.GONE else View.VISIBLE
                notSupportText?.text = if (!downloaded) {
                    getString(R.string.file_preview_not_supported_download_use)
                } else ""
            }
        }
    }

    /**
     * Filled by showUnsupportedView and read by updateActionButtons.
     */
    private var downloadIcon: AppCompatImageView? = null
    private var otherOpenText: AppCompatTextView? = null
    private var notSupportText: TextView? = null

    private fun showUnsupportedView() {
        clearContainer()
        // For unknown types the title button is hidden, and the panel's own download icon and
        // open-with text take over its role.
        binding.title.publishText.visibility = View.GONE
        val view = LayoutInflater.from(this).inflate(R.layout.layout_unknow_file, null)
        // -1 is MATCH_PARENT in both directions, so the panel fills the container.
        binding.fl.addView(view, FrameLayout.LayoutParams(-1, -1))
        notSupportText = view.findViewById(R.id.tvNotSupport)
        downloadIcon = view.findViewById(R.id.ivDownload)
        otherOpenText = view.findViewById(R.id.tvOtherOpen)
        downloadIcon?.setOnClickListener(::onDownloadClick)
        otherOpenText?.setOnClickListener(::onOpenWithOtherAppClick)
        val fileNameView: TextView = view.findViewById(R.id.tvFileName)
        fileNameView.text = docTitle
    }

    private fun onDownloadClick(@Suppress("UNUSED_PARAMETER") view: View) {
        downloaded = true
        // The third argument is true unless the activity was launched with noDataBase. The
        // resulting job ids come back through render as UuidAction.UUIDs.
        viewModel.dispatch(DownloadAction.DownloadFiles(url, fileType, !isNoDataBase))
    }

    private fun onOpenWithOtherAppClick(@Suppress("UNUSED_PARAMETER") view: View) {
        try {
            // requestStorage takes a granted callback and a denied callback, and the file is
            // opened only from the granted one.
            PermissionHelper.requestStorage(this, {
                startActivity(createFileIntent(File(localFilePath)))
            }, {
                ToastUtils.show("请授予文件读取权限")
            })
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show("未找到可以打开此类文件的应用")
            e.printStackTrace()
        }
    }

    private fun createFileIntent(file: File): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uri: Uri = if (Build.VERSION.SDK_INT >= 24) {
            val authority = getString(R.string.file_provider_authorities)
            FileProvider.getUriForFile(this, authority, file)
        } else {
            Uri.fromFile(file)
        }
        // The MIME type is derived from the file, so the system offers only apps that handle that
        // type.
        intent.setDataAndType(uri, MimeTypes.getMimeType(file))
        return intent
    }

    private fun addJsBridge() {
        val jsBridge = JsBridge()
        // Exposes the bridge to page scripts as the global object "Android". Only methods marked
        // @JavascriptInterface can be called from the page.
        webView!!.addJavascriptInterface(jsBridge, "Android")
    }

    private fun bindListeners() {
        binding.title.publishText.isEnabled = true
        binding.title.publishText.setOnClickListener (::onOpenClick)
        binding.ivClose.setOnClickListener (::onHintCloseClick)

    }

    /**
     * 下载或打开文件
     */
    private fun onOpenClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (downloaded && localFilePath.isNotEmpty()) {
            try {
                PermissionHelper.requestStorage(this, {
                    startActivity(createFileIntent(File(localFilePath)))
                }, {
                    ToastUtils.show("请授予文件读取权限")
                })
            } catch (e: ActivityNotFoundException) {
                ToastUtils.show("未找到可以打开此类文件的应用")
                e.printStackTrace()
            }
        } else {
            // Same as onDownloadClick: the flag flips at request time, and the next click takes the
            // open branch once the local file path is known.
            downloaded = true
            viewModel.dispatch(DownloadAction.DownloadFiles(url, fileType, !isNoDataBase))
        }
    }

    /**
     * 关闭提示
     */
    private fun onHintCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.rlHint.visibility = View.GONE
    }

    private fun setChromeClient() {
        webView!!.setWebChromeClient(object : WebChromeClient() {
            override fun onJsConfirm(
                webView: WebView?,
                url: String?,
                message: String?,
                jsResult: JsResult
            ): Boolean {
                // Page dialogs never show UI. Returning true tells the WebView the client handled
                // them, with confirm and prompt answered as cancelled and alert and beforeunload
                // answered as confirmed.
                jsResult.cancel()
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Passing null cancels the chooser request. The callback must be answered, or the
                // page cannot open the chooser again.
                filePathCallback.onReceiveValue(null)
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {

            }


            override fun onJsAlert(
                webView: WebView?,
                url: String?,
                message: String?,
                jsResult: JsResult
            ): Boolean {
                jsResult.confirm()
                return true
            }

            override fun onJsPrompt(
                webView: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                jsPromptResult: JsPromptResult
            ): Boolean {
                jsPromptResult.cancel()
                return true
            }

            override fun onJsBeforeUnload(
                webView: WebView?,
                url: String?,
                message: String?,
                jsResult: JsResult
            ): Boolean {
                jsResult.confirm()
                return true
            }
        })
    }

    /**
     * js调用android本地方法
     */
    inner class JsBridge {
        @JavascriptInterface
        fun onJsFunctionCalled(tag: String?) { // JavaScript调用的方法

        }

        @JavascriptInterface
        fun openDebugX5() {
            // Bridge methods are called on a WebView background thread, so the load is posted to
            // the UI thread.
            runOnUiThread { webView?.loadUrl("http://debugx5.qq.com") }
        }

        @JavascriptInterface
        fun openQRCodeScan() {
            QrCodeScanner(this@LearnDocActivity).startScan()
        }

        @JavascriptInterface
        fun openWebkit() {
        }
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun setWebViewClient() {
        webView!!.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
            }


            override fun onReceivedError(
                webView: WebView?,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
            }

            override fun onPageFinished(webView: WebView, url: String) {
            }

            override fun shouldInterceptRequest(
                webView: WebView?,
                webResourceRequest: WebResourceRequest
            ): WebResourceResponse? {
                // Delegates to the default, which returns null, so the WebView fetches every
                // resource itself.
                return super.shouldInterceptRequest(webView, webResourceRequest)
            }
        })
    }

    // region render WorkInfo
    override fun render(viewState: UuidAction) {
        // UUIDs is the only state handled here.
        when (viewState) {
            is UuidAction.UUIDs -> observeWorkInfos(viewState.uuids)
        }
    }

    private fun observeWorkInfos(ids: List<UUID>) {
        // Each id gets its own LiveData, observed with this activity as lifecycle owner, so the
        // observers stop when it is destroyed.
        ids.forEach {
            WorkManager.getInstance(AppContextHolder.context)
                .getWorkInfoByIdLiveData(it)
                .observe(this) { workInfo ->
                    onWorkInfoChanged(workInfo)
                }
        }
    }

    private fun onWorkInfoChanged(workInfo: WorkInfo?) {
        // Only a finished, successful job counts, and running, failed or cancelled states are
        // ignored. A job whose tag equals this url is taken as this document's download, so other
        // jobs in the same list leave the path unchanged.
        if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
            workInfo.tags.forEach { it ->
                if (it == url) localFilePath =
                    "${externalCacheDir?.absolutePath ?: ""}/${fileType}/${StringUtils.toFileName(it)}.$fileType"
            }
            // Runs after any successful job, even one with no matching tag, so the buttons also
            // reflect the `downloaded` flag that was set at click time.
            updateActionButtons()
        }
    }


}
