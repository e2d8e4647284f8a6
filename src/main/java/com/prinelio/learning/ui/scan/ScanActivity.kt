/*
 * Runs a full-screen barcode scanner with an animated laser line over the camera preview. In
 * onCreate the window is set to draw behind the status bar, then building the CaptureManager
 * touches the lazy barcodeView, which inflates the layout and starts the laser animation. The
 * CaptureManager is set up from the launching intent and starts decoding. Lifecycle, permission
 * and saved-state callbacks are all passed on to it, and key presses go to the scanner view first.
 */
package com.prinelio.learning.ui.scan

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.prinelio.learning.R
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import logging.Logger
import me.jessyan.autosize.AutoSizeCompat

class ScanActivity : AppCompatActivity() {

    // First access also sets the content view of the activity
    private val barcodeView by lazy {
        initBarcodeView()
    }

    /**
     * Null until onCreate, so the forwarding callbacks do nothing if they run before it.
     */
    private var capture: CaptureManager? = null
    private var laserAnimation: TranslateAnimation? = null

    private fun configureWindow() {
        val window = window
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Needed for the transparent status bar color below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.Transparent.toArgb()
    }

    private fun startLaserAnimation(ivQrLaser: View) {
        // The line moves only vertically, from half the parent's height above its own position to
        // half below. With a 1000 px parent that is -500 px to +500 px over 2000 ms, then it runs
        // back, forever.
        laserAnimation = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.RELATIVE_TO_PARENT,
            -0.5f,
            Animation.RELATIVE_TO_PARENT,
            0.5f
        ).apply {
            duration = 2000
        }
        laserAnimation?.isFillEnabled
        laserAnimation?.repeatCount = Animation.INFINITE
        laserAnimation?.repeatMode = Animation.REVERSE
        laserAnimation?.interpolator = LinearInterpolator()

        ivQrLaser.animation = laserAnimation
    }

    private fun initBarcodeView(): DecoratedBarcodeView {
        setContentView(R.layout.act_scan)
        val decoratedBarcodeView = findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)
        val ivQrLaser = decoratedBarcodeView.findViewById<View>(R.id.ivQrLaser)
        startLaserAnimation(ivQrLaser)
        return decoratedBarcodeView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.ErrorReporter.log("屏幕旋转")
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The AutoSize density is applied again only for portrait. Landscape keeps the
            // resources as the system gives them.
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        // Using barcodeView here inflates the layout, so ivBack can be found further down. The
        // library's own dialog for a missing camera permission is turned off.
        capture = CaptureManager(this, barcodeView).apply { setShowMissingCameraPermissionDialog(false) }
        capture?.initializeFromIntent(intent, savedInstanceState)
        capture?.decode()
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // The endless laser animation is stopped before the activity is torn down.
        laserAnimation?.cancel()
        super.onDestroy()
        capture?.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        capture?.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets the CaptureManager react when the camera permission is granted or denied.
        capture?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        capture?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If the scanner view consumes the key, the activity's default handling is skipped.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }
}
