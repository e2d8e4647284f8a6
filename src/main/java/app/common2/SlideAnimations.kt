/*
 * Factory methods for horizontal slide TranslateAnimations. Each returns a new instance measured
 * relative to the view's own width, with no vertical movement and a default duration of 500 ms. No
 * fill flags are set, so when the animation ends the view is drawn at its layout position again
 * unless the caller changes it.
 */
package app.common2

import android.view.animation.TranslateAnimation
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object SlideAnimations {

    /**
     * 从左侧进入（向右滑入）
     */
    fun slideInFromLeft(
        duration: Long = 500,
    ): TranslateAnimation {
        // Starts 90% of the view's width to the left: a 400 px wide view begins 360 px left and
        // slides to its normal position.
        return TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, -0.9f,   // fromXDelta
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,    // toXDelta
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,    // fromYDelta
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f     // toYDelta
        ).apply {
            this.duration = duration
        }
    }


    /**
     * 向左滑出
     */
    fun slideOutToLeft(duration: Long = 500): TranslateAnimation {
        // The reverse of slideInFromLeft: the view ends 0.9 of its width to the left.
        return TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,   // fromXDelta
            TranslateAnimation.RELATIVE_TO_SELF, -0.9f,    // toXDelta
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,    // fromYDelta
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f     // toYDelta
        ).apply {
            this.duration = duration
        }
    }

    /**
     * 向右滑出
     */
    fun slideOutToRight(duration: Long = 500): TranslateAnimation {
        // Moves a full width to the right, for example 400 px for a 400 px wide view.
        return TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,   // fromXDelta
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f,    // toXDelta
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,    // fromYDelta
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f     // toYDelta
        ).apply {
            this.duration = duration
        }
    }


    /**
     * 从右侧进入
     */
    fun slideInFromRight(duration: Long = 500): TranslateAnimation {
        return TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f,   // fromXDelta
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,    // toXDelta
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,    // fromYDelta
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f     // toYDelta
        ).apply {
            this.duration = duration
        }
    }
}
