/*
 * Base activity that makes the window draw behind a transparent status bar, then shows a
 * subclass's Content inside the app theme, window-insets and global-state providers with
 * overscroll effects turned off. onCreate also registers the barcode scanner and the image picker,
 * so both lateinit fields can be used only after it runs. Scanned text is reduced to a code and
 * posted as an application-wide scan event, and the navigation controller is taken from the
 * composition for subclasses to use.
 */
package com.prinelio.learning.common

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.navigation.NavHostController
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.google.accompanist.insets.ProvideWindowInsets
import com.journeyapps.barcodescanner.ScanContract
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import app.event.AppEvent
import app.time.DefaultConfigContextWrapper
import app.time.GlobalStateProvider
import app.imagepicker.DefaultImagePicker
import app.theme.AppTheme
import app.common2.WindowInsetsUtils

abstract class BaseComposeActivity : ComponentActivity() {

    /**
     * Set during composition from the global-state local, so it stays null until setContent first
     * composes.
     */
    var navController: NavHostController? = null
        private set

    lateinit var pictureSelector: DefaultImagePicker
    /**
     * Reset to a no-op in onDestroy so the activity no longer holds whatever the last callback
     * captured.
     */
    var uriCallback: (Uri) -> Unit = {}

    override fun onDestroy() {
        uriCallback = {}
        super.onDestroy()
    }

    @Composable
    abstract fun Content()

    fun setupOptional() {}


    lateinit var barcodeLauncher: ActivityResultLauncher<ScanOptions>


    /**
     * Purely numeric contents pass through unchanged. Any other text is percent-encoded except for
     * /:?&= so it still parses as a URI, and its code query parameter is taken, or an empty string
     * when that parameter is absent. For example, 12345 stays 12345, while text ending in ?code=ab
     * yields ab. Null contents post nothing.
     */
    private fun handleScanResult(event: ScanIntentResult) {
        event.contents?.let { barcode ->
            val result = if (barcode.toLongOrNull() != null) {
                barcode
            } else {
                Uri.parse(
                    Uri.encode(event.contents, "/:?&=")
                )
                    .getQueryParameter(
                        "code",
                    ) ?: ""
            }
            val scanEvent = AppEvent.EventScanResult(result)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(AppEvent.EventScanResult::class.java.name, scanEvent, 0L)
        }
    }

    private fun launchScanner() {
        // Must run during onCreate, because activity result launchers have to be registered before
        // the activity reaches STARTED.
        barcodeLauncher =
            registerForActivityResult(ScanContract()) { event: ScanIntentResult ->
                handleScanResult(event)
            }
    }


    override fun onBackPressed() {
        // When backFromWindowFull returns true, the back press is consumed and default handling is skipped.
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressed()
    }

    /**
     * 创建
     */
    @OptIn(ExperimentalFoundationApi::class)
    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsUtils.setLightStatusBars(this, true)
        window.decorView.setViewTreeLifecycleOwner(this)

        configureWindow()

        setContent {

            AppTheme {
                ProvideWindowInsets {
                    GlobalStateProvider.Content {
                        this@BaseComposeActivity.navController =
                            GlobalStateProvider.navControllerLocal.current
                        // Providing null here turns off the overscroll effect for everything the
                        // subclass draws.
                        CompositionLocalProvider(
                            LocalOverscrollConfiguration provides null
                        ) { this.Content() }

                    }
                }
            }
        }

        launchScanner()

        setupOptional()
        //选图片
        val pictureSelector = DefaultImagePicker()
        pictureSelector.register(this)
        this.pictureSelector = pictureSelector
    }

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before the activity uses it, so resources and configuration come
        // from the wrapper instead of directly from newBase.
        super.attachBaseContext(DefaultConfigContextWrapper.wrapWithDefaultConfig(newBase))
    }


    /**
     * 配置全屏和状态栏透明
     */
    private fun configureWindow() {
        val window: Window = this.window
        // Lets content lay out behind the status bar. The system bar background flag is needed for
        // the transparent status bar color to be drawn.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.Transparent.toArgb()
    }
}
