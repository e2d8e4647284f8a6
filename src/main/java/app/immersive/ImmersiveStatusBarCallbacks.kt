/*
 * Lifecycle callbacks that make the status bar transparent when an activity is created; the other
 * callbacks do nothing. Only BaseActivity instances are changed, so other activities keep their
 * own window setup.
 */
package app.immersive

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.common2.WindowInsetsUtils
import com.wosika.kale.base.BaseActivity

/**
 * Activity 生命周期回调：在每个 Activity 的 onCreate 中
 * 沉浸式状态栏处理
 */
class ImmersiveStatusBarCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Runs at creation so each new BaseActivity window starts with a transparent status bar.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        makeStatusBarTransparent(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    // 仅处理 BaseActivity：内容延伸到状态栏下方，状态栏透明并使用浅色状态栏样式
    @Suppress("DEPRECATION")
    fun makeStatusBarTransparent(activity: Activity) {
        if (activity is BaseActivity<*, *>) {
            val window = activity.window
            // Lays content out as if fullscreen with stable insets, so content draws beneath the
            // status bar.
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
            // This flag is needed for statusBarColor to take effect; color 0 is fully transparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = 0
            WindowInsetsUtils.setLightStatusBars(activity, true)
        }
    }
}
