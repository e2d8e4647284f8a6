/*
 * Each shown message becomes a one-line TextView that slides by translationX from the right edge
 * until it is fully past the left edge, then is removed. Text that arrives before start or while
 * paused waits in pending, and running holds the live animators that pause, resume and release act
 * on.
 */
package danmaku

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Barrage over a class screen: each [show]n message flies right to left across [container] in
 * the next of a few lanes. Messages queue until [startDanmaku]; [pause]/[resume] follow the
 * screen's lifecycle and [release] clears everything.
 */
class DanmakuController(private val container: FrameLayout) {

    private val running = mutableListOf<ObjectAnimator>()
    private val pending = mutableListOf<String>()
    private var started = false
    private var paused = false
    private var lane = 0

    fun setVisible(visible: Boolean) {
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun startDanmaku() {
        started = true
        // The queue is copied and cleared before replay, so a message that show queues again lands
        // in the new list, not the one being iterated.
        pending.toList().also { pending.clear() }.forEach(::show)
    }

    fun show(text: String) {
        if (!started || paused) {
            pending.add(text)
            return
        }
        val density = container.resources.displayMetrics.density
        val item = TextView(container.context).apply {
            this.text = text
            textSize = 15f
            setTextColor(Color.WHITE)
            setShadowLayer(2f, 1f, 1f, Color.BLACK)
            maxLines = 1
        }
        // There is one lane per 28dp of height. For example, 280px at density 2 gives 5 lanes, and
        // a container not yet laid out still gets 1.
        val lanes = maxOf(1, (container.height / (28 * density)).toInt())
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Modulo binds before the multiplication, so lanes cycle. With 5 lanes at density 2, the
        // seventh message has lane 6, goes to row 1 and gets a 56px top margin.
        params.topMargin = (lane++ % lanes * 28 * density).toInt()
        container.addView(item, params)
        // The text is measured before layout so measuredWidth gives an end point that carries the
        // whole text off the left edge.
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val from = container.width.toFloat()
        val animator = ObjectAnimator.ofFloat(item, View.TRANSLATION_X, from, -item.measuredWidth.toFloat())
        animator.duration = 6000L
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                running.remove(animator)
                container.removeView(item)
            }
        })
        running.add(animator)
        animator.start()
    }

    fun pause() {
        paused = true
        running.forEach { it.pause() }
    }

    fun resume() {
        paused = false
        running.forEach { it.resume() }
        // This replays text queued while paused. Before start, the queue is kept.
        if (started) startDanmaku()
    }

    fun release() {
        started = false
        pending.clear()
        // Cancelling fires onAnimationEnd, which removes the animator from running, so a copy is
        // iterated.
        running.toList().forEach { it.cancel() }
        running.clear()
        container.removeAllViews()
    }
}
