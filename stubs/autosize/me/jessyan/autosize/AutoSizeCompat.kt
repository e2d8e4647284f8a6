// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize, not served): sets a Resources' density so that
// the screen's width (or height) spans the design size in dp; the global design width is the manifest's
// application meta-data design_width_in_dp (without it the global call leaves the density alone).
package me.jessyan.autosize

import android.app.Application
import android.content.pm.PackageManager
import android.content.res.Resources

object AutoSizeCompat {
    private val designWidthInDp by lazy {
        // The running application, from the framework's activity thread (a Resources does not name its package).
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
            ?: return@lazy 0f
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.getInt("design_width_in_dp", 0)?.toFloat() ?: 0f
    }

    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) {
        if (designWidthInDp > 0) autoConvertDensity(resources, designWidthInDp, true)
    }

    @JvmStatic
    fun autoConvertDensity(resources: Resources, sizeInDp: Float, isBaseOnWidth: Boolean) {
        val system = Resources.getSystem().displayMetrics
        val density = (if (isBaseOnWidth) system.widthPixels else system.heightPixels) / sizeInDp
        resources.displayMetrics.apply {
            this.density = density
            densityDpi = (density * 160).toInt()
            scaledDensity = density * system.scaledDensity / system.density
        }
    }
}
