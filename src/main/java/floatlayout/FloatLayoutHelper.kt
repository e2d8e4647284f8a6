/*
 * Shows, hides and collapses a floating bar held in the floatLayout view of MainActivity.
 * showFloatLayout makes the bar visible, sets its title and wires its clicks. A tap on the bar
 * runs the caller's action only while the bar is expanded; otherwise the tap slides it back. The
 * rlMore view toggles the bar between expanded and collapsed. The shared isExpanded flag records
 * the last slide state and is not reset when the bar is shown again.
 */
package floatlayout

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.common2.ActivityStack
import app.calravex.UserSession
import com.prinelio.learning.R
import com.prinelio.learning.ui.main.MainActivity
import logging.Logger

object FloatLayoutHelper {
    const val attendClassTag = "ATTEND_CLASS_TAG"
    /**
     * Holds the last value passed to slide and starts true, so the first tap on the bar runs the
     * action.
     */
    private var isExpanded = true

    fun hideFloatLayout() {
        Logger.ErrorReporter.report("隐藏弹窗")
        val activity = ActivityStack.currentActivity
        if (activity !is MainActivity) return

        val floatContainer = activity.findViewById<View>(R.id.floatLayout)
        floatContainer.visibility = View.GONE
    }


    @SuppressLint("ClickableViewAccessibility")
    fun showFloatLayout(
       title: String,
        onClickListener: () -> Unit
    ) {
        // Nothing is shown for a logged-out user or when the current activity is not MainActivity.
        if (!UserSession.isLoggedIn()) return
        val activity = ActivityStack.currentActivity
        if (activity !is MainActivity) return
        val floatContainer = activity.findViewById<View>(R.id.floatLayout)
        floatContainer.visibility = View.VISIBLE
        // findViewById on a view checks the view itself first, so this resolves to floatContainer
        // itself.
        val floatLayout = floatContainer.findViewById<View>(R.id.floatLayout)

        floatContainer.findViewById<View>(R.id.floatLayout).setOnClickListener {
            onFloatClick(floatLayout, onClickListener, it)
        }
        floatContainer.findViewById<View>(R.id.rlMore)?.apply {
            setOnClickListener {
                onMoreClick(floatLayout, it)
            }
        }
        floatContainer.findViewById<TextView>(R.id.tvCourseName)?.apply {
            requestFocus()
            text = title
        }
    }
    private fun onFloatClick(floatLayout: View, onClick: () -> Unit, view: View) {
        // A tap on a collapsed bar only expands it, and the action runs on the next tap.
        if (!isExpanded) {
            slide(true,floatLayout)
            return
        }
        onClick.invoke()
    }

    private fun onMoreClick(floatLayout: View, view: View) {
        Logger.ErrorReporter.report("点击")
        slide(!isExpanded,floatLayout)
    }


    fun slide(expand: Boolean, floatLayout: View, duration: Long = 500) {


        if (expand) {
            // 弹窗滑回原位置
            floatLayout.animate()
                .setDuration(duration)
                .translationX(0f)

            // 箭头旋转回原方向
            val rlMore = floatLayout.findViewById<View>(R.id.ivMore)
            rlMore?.let {
                it.rotation = 0f
            }
        } else {
            // 弹窗向左滑动
            val slideDistance = -floatLayout.width * 0.8f // 向左滑动80%
            floatLayout.animate()
                .setDuration(duration)
                .translationX(slideDistance)

            // 箭头旋转180度
            val rlMore = floatLayout.findViewById<View>(R.id.ivMore)
            rlMore?.let {
                it.rotation = 180f
            }
        }

        // Set when the animation starts, not when it ends, so a quick second tap already sees the
        // new state.
        isExpanded = expand
    }
}
