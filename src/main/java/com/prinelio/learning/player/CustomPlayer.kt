package com.prinelio.learning.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import playback.RedoButtonSettings
import com.prinelio.learning.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 继承GSY Video播放控制
 */
class CustomPlayer : StandardGSYVideoPlayer {

    private var redoButton: AppCompatButton? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag){
        // The flag is read from RedoButtonSettings rather than this view, so a new player instance
        // shows the last visibility that was set.
        redoButton?.visibility = if (RedoButtonSettings.isRedoVisible()) View.VISIBLE else View.GONE
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun init(context: Context?) {
        super.init(context)
        // 初始化并设置 redoButton
        redoButton = findViewById(R.id.redoBtn)
        redoButton?.visibility = if (RedoButtonSettings.isRedoVisible()) View.VISIBLE else View.GONE
        // Both layouts are looked up the same way, so redoBtn may be missing; the ?. calls
        // tolerate a null button.
        redoButton?.setOnClickListener {
            // 先退出全屏
            if (isIfCurrentIsFullscreen) {
                GSYVideoManager.backFromWindowFull(context)
            }
            // 触发重学回调
            RedoButtonSettings.getRedoClickListener()?.invoke()
        }
    }

    override fun getLayoutId(): Int {
        return if (mIfCurrentIsFullscreen){
            R.layout.video_layout_land
        } else{
            R.layout.video_layout
        }
    }

    /**
     * The listener is stored in RedoButtonSettings rather than on this view, so every CustomPlayer
     * invokes the same callback.
     */
    fun setRedoClickListener(onclick: () -> Unit) {
        RedoButtonSettings.setRedoClickListener(onclick)
    }

    fun setRedoVisible(visible: Boolean) {
        RedoButtonSettings.setRedoVisible(visible)
        // The stored flag covers players created later, and this line updates the button already
        // shown.
        redoButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    @SuppressLint("ClickableViewAccessibility")
    fun setProgressBarEnable(enable: Boolean) {
        if (enable) {
            // Enabling restores the player as the touch handler. Disabling consumes every touch,
            // so the bar cannot be dragged to seek.
            mProgressBar.setOnTouchListener(this)
        } else {
            mProgressBar.setOnTouchListener { _, _ -> true }
        }
    }
}
