package app.common2

import android.app.Activity
import android.content.Context
import androidx.core.view.WindowCompat

/** Status-bar helpers for the edge-to-edge screens. */
object WindowInsetsUtils {

    /** The status bar's height in pixels, from the system dimension (0 when there is none). */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Dark status-bar icons when [light] (for light backgrounds), else light icons. */
    fun setLightStatusBars(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }
}

/** Hides the navigation bar (swipe shows it for a while) when [hide], else shows it again. */
fun Activity.hideBottomUIMenu(hide: Boolean) {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    if (hide) {
        controller.systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(androidx.core.view.WindowInsetsCompat.Type.navigationBars())
    } else controller.show(androidx.core.view.WindowInsetsCompat.Type.navigationBars())
}
