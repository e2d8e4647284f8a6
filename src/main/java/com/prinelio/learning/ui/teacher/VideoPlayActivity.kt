/*
 * Plays a single video URL in a GSY player view. launch puts the URL into the Intent, and onCreate
 * inflates the binding and starts playback. The lifecycle callbacks pause and resume the current
 * player, and after rotation they reapply the touch settings and immersive mode. On destroy they
 * release the player and the orientation listener. The activity has no view model and render
 * ignores state, so all behaviour comes from the player calls.
 */
package com.prinelio.learning.ui.teacher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import app.common2.ActivityLauncher
import com.prinelio.learning.common.utils.ScreenUtils
import com.prinelio.learning.databinding.ActivityVideoPlayBinding
import com.prinelio.learning.player.CustomPlayer
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.wosika.kale.base.BaseActivity
import me.jessyan.autosize.AutoSizeCompat
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

class VideoPlayActivity : BaseActivity<HomeworkViewState, HomeworkViewAction>() {

    companion object {
        fun launch(
            context: Context,
            videoUrl: String
        ) {
            // The key "videoUrl" must match the one read by the videoUrl property.
            val pairs = arrayOf("videoUrl" to videoUrl)
            val intent = Intent(context, VideoPlayActivity::class.java)
            ActivityLauncher.putExtras(intent, *pairs)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override val viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null

    private val videoUrl: String by lazy { intent.getStringExtra("videoUrl") ?: "" }

    private val binding: ActivityVideoPlayBinding by lazy {
        ActivityVideoPlayBinding.inflate(layoutInflater)
    }

    /**
     * Used only in onBackPressed and onDestroy, so it is created by whichever of those runs first.
     */
    private val orientationUtils: OrientationUtils by lazy {
        OrientationUtils(this, binding.player)
    }

    //是否可以滑动调整
    private var isTouchWiget: Boolean = true

    // 用于跟踪视频状态
    private var wasPlaying: Boolean = true

    override fun render(viewState: HomeworkViewState) = Unit

    /**
     * The framework calls this often. In landscape the resources are returned without the global
     * density conversion.
     */
    override fun getResources(): Resources {
        // 竖屏时适配全局密度
        if (super.getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    private fun initPlayer(url: String) {
        binding.player.setUp(url, false, null)

        // 开始播放
        binding.player.startPlayLogic()

        // Touch settings are applied once at start and again on every configuration change.
        updatePlayerConfiguration()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Returns to portrait first. If backFromWindowFull closes a window-full player, the
        // activity stays open; otherwise the normal back handling runs.
        orientationUtils.backToProtVideo()
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        val videoView = binding.player.currentPlayer
        // 记录暂停前的播放状态
        wasPlaying = com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isPlaying
        // 暂停播放器
        if (videoView != null) {
            videoView.onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        val videoView = binding.player.currentPlayer
        
        // 只有之前播放过才恢复
        if (wasPlaying && videoView != null) {
            // 先恢复播放器状态
            videoView.onVideoResume()
        }
        
        // 恢复沉浸式模式
        ScreenUtils.setImmersive(this, true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // 根据新的配置重新设置播放器参数
        updatePlayerConfiguration()

        // 延迟设置沉浸式模式
        binding.player.postDelayed({
            ScreenUtils.setImmersive(this, true)
        }, 100)

    }
    
    /**
     * 根据当前配置更新播放器设置
     */
    private fun updatePlayerConfiguration() {
        // 设置进度条启用状态
        if (binding.player.currentPlayer is CustomPlayer) {
            (binding.player.currentPlayer as CustomPlayer).setProgressBarEnable(isTouchWiget)
        }

        // 直接设置画布的触摸监听状态
        binding.player.currentPlayer.setIsTouchWiget(isTouchWiget)
        // isTouchWiget is never changed from true in this class, so gestures stay enabled in both
        // normal and full-screen modes.
        binding.player.currentPlayer.setIsTouchWigetFull(isTouchWiget)
    }

    override fun onDestroy() {
        // Releases the player and detaches the orientation listener before the base class teardown
        // runs.
        binding.player.release()
        orientationUtils.releaseListener()
        super.onDestroy()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy binding is first created here. The content is set before initPlayer so the
        // player view is attached when playback starts.
        setContentView(binding.root)
        initPlayer(videoUrl)
    }


}
