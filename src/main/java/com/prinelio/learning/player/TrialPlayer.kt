/*
 * A StandardGSYVideoPlayer subclass that keeps the cover layout visible until video frames are
 * drawn, instead of letting the base class hide it through its state changes. setViewShowState
 * drops every non-VISIBLE request for mThumbImageViewLayout, so the cover is hidden only by the
 * surface callbacks, which set its visibility directly and so bypass that filter.
 * setProgressBarEnabled switches whether touches on the progress bar reach the player.
 */
package com.prinelio.learning.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.SeekBar
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 继承GSY Video播放控制
 */
class TrialPlayer : StandardGSYVideoPlayer {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * This filter applies only to calls routed through setViewShowState; direct visibility
     * assignments, as in the surface callbacks below, still hide the cover.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        //封面布局忽略显示以外的状态切换
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) return
        super.setViewShowState(view, visibility)
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        // With TEXTURE rendering the cover is not hidden here; it stays until onSurfaceUpdated
        // reports a drawn frame.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        //画面更新后隐藏封面
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * These touch and seek overrides only delegate to the base class.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        super.onStartTrackingTouch(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        super.onStopTrackingTouch(seekBar)
    }

    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {
        super.touchSurfaceMove(deltaX, deltaY, y)
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
    }

    override fun touchSurfaceUp() {
        super.touchSurfaceUp()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setProgressBarEnabled(enable: Boolean) {
        // Passing this hands progress-bar touches to the player's own onTouch handling; the
        // disabled branch consumes them all.
        if (enable) {
            mProgressBar.setOnTouchListener(this)
        } else {
            // 拦截触摸事件 不向下传递
            mProgressBar.setOnTouchListener { _, _ -> true }
        }
    }
}
