/*
 * Plays a video from an intent URL as a preview that stops once playback reaches a trial limit
 * given in seconds. start packs the URL and limit into the intent, and onCreate inflates the
 * binding, sets the top padding for the current orientation, then calls init. init configures the
 * player, installs the progress check that ends the trial, wires the fullscreen and back buttons
 * to a shared OrientationUtils, and starts playback. onBackPressed and onDestroy use that same
 * OrientationUtils, while onPause and onResume pause and resume the player.
 */
package com.prinelio.learning.ui.course.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.common2.WindowInsetsUtils
import app.common2.ActivityLauncher.putExtras as putExtras
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActTrialVideoBinding
import com.prinelio.learning.player.TrialPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.wosika.kale.base.BaseActivity
import me.jessyan.autosize.internal.CancelAdapt
import logging.Logger
import toast.ToastUtils
import com.wosika.kale.base.BaseViewModel as BaseViewModel2
import app.mvi.UiState
import app.mvi.UiIntent

class TrialVideoActivity : BaseActivity<UiState, UiIntent>(), CancelAdapt {

    /**
     * The activity must be launched with a videoUrl extra, as start does; the !! makes the first
     * access throw otherwise.
     */
    val videoUrl: String by lazy { intent.getStringExtra("videoUrl")!! }

    //试看时长 单位秒
    val trialSecond: Int by lazy { intent.getIntExtra("trialSecond", 0) }

    /**
     * Lazily inflated, so the first access in onCreate creates the view tree that setContentView
     * then shows.
     */
    val binding: ActTrialVideoBinding by lazy { ActTrialVideoBinding.inflate(layoutInflater) }

    /**
     * 全屏切换
     */
    var orientationUtils: OrientationUtils? = null


    /**
     * Left null, so render receives nothing from a view model here.
     */
    override val viewModel: BaseViewModel2<UiState, UiIntent>? = null

    var player: TrialPlayer? = null


    /**
     * In landscape fullscreen, back first exits fullscreen by clicking the fullscreen button,
     * which runs resolveByClick; only in portrait does it clear the player callbacks and leave.
     */
    override fun onBackPressed() {
        if (orientationUtils != null && orientationUtils!!.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            player?.let { it.fullscreenButton?.performClick() }
            return
        }
        player?.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    /**
     * Rotation changes whether the status bar inset applies, so the padding is recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.log("屏幕旋转")
        adjustRootPadding()
    }

    companion object {
        /**
         * A non-Activity context has no task to launch into, hence the NEW_TASK flag.
         */
        fun start(context: Context, videoUrl: String, trialSecond: Int) {
            Intent(context, TrialVideoActivity::class.java).apply {
                putExtras(this, "videoUrl" to videoUrl, "trialSecond" to trialSecond)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }

    override fun render(viewState: UiState) {
    }

    @SuppressLint("InternalInsetResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        adjustRootPadding()
        init()
    }

    /**
     * Only the top padding changes: 0 in landscape, the status bar height in portrait; the left,
     * right and bottom padding are kept.
     */
    fun adjustRootPadding() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.root.setPadding(
                binding.root.paddingLeft,
                0,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
        } else {
            binding.root.setPadding(
                binding.root.paddingLeft,
                WindowInsetsUtils.getStatusBarHeight(this),
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
        }
    }

    /**
     * Lets content draw under a transparent status bar while keeping a stable layout.
     */
    fun setupImmersiveWindow() {
        window.apply {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.Transparent.toArgb()
        }
    }


    fun init() {
        player = binding.videoPlayer
        player?.run {
            this.setUp(videoUrl, true, "")
            // Touch gestures and the progress bar are turned off, so the user can't drag the
            // position forward.
            setIsTouchWiget(false)
            setIsTouchWigetFull(false)
            setProgressBarEnabled(false)
            setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                Logger.log("监听器$currentPosition")
                // The position is in milliseconds and the limit in seconds, so trialSecond 30
                // stops at 30000 ms. Without a trialSecond extra it defaults to 0, and the first
                // callback resets the video.
                if (currentPosition >= trialSecond * 1000) {
                    player?.onVideoReset()
                    player?.gsyVideoManager?.seekTo(0)
                    ToastUtils.show(R.string.video_trial_over)
                }
            }
        }

        player?.titleTextView?.visibility = View.GONE
        player?.backButton?.visibility = View.VISIBLE
        // Built after player is assigned, because it needs the player view that the fullscreen
        // click rotates.
        orientationUtils = OrientationUtils(this, player)
        player?.fullscreenButton?.setOnClickListener { orientationUtils?.resolveByClick() }
        player?.backButton?.setOnClickListener { onBackPressed() }
        player?.setNeedOrientationUtils(true)
        player?.startPlayLogic()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by the global GSYVideoManager, not only this player.
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    override fun onPause() {
        super.onPause()
        player?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player?.onVideoResume()
    }
}
