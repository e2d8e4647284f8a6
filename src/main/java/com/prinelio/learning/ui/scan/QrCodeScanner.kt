package com.prinelio.learning.ui.scan

import android.app.Activity
import com.google.zxing.integration.android.IntentIntegrator

/** Opens the QR scanner (zxing's capture in ScanActivity's dress) for [activity]; the result comes back to its onActivityResult. */
class QrCodeScanner(private val activity: Activity) {
    fun startScan() {
        IntentIntegrator(activity).setCaptureActivity(ScanActivity::class.java).setBeepEnabled(false).initiateScan()
    }
}
