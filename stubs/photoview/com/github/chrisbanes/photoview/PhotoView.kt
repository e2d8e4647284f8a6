// Stand-in for PhotoView (com.github.chrisbanes:PhotoView): an ImageView whose picture fits the
// view and can be zoomed by pinching or double-tapping and moved by dragging while zoomed.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

/**
 * Shows a drawable through a fit-centre base matrix followed by a zoom matrix, with zoom kept
 * between 1x and 4x. Pinching scales about the gesture's focus. A double tap goes to 2.5x, or back
 * to 1x if already zoomed. Dragging pans only while zoomed. After each change, apply() shifts the
 * picture so a small one stays centred and a large one leaves no empty edge. A new drawable or
 * view size refits the picture and clears the zoom, and every touch is consumed.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val shown = Matrix()
    private val bounds = RectF()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale() <= 1f) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            apply()
            return true
        }
    }).apply {
        setOnDoubleTapListener(object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                zoomBy(if (scale() > 1f) 1f / scale() else 2.5f, e.x, e.y)
                return true
            }
        })
    }

    /** False while the ImageView constructor (which may set a picture) runs. */
    private var ready = false

    init {
        scaleType = ScaleType.MATRIX
        ready = true
    }

    /** Replaces the double-tap zoom with [listener]. */
    fun setOnDoubleTapListener(listener: GestureDetector.OnDoubleTapListener?) = gestureDetector.setOnDoubleTapListener(listener)

    private fun scale(): Float = FloatArray(9).also { zoomMatrix.getValues(it) }[Matrix.MSCALE_X]

    private fun zoomBy(factor: Float, x: Float, y: Float) {
        val target = (scale() * factor).coerceIn(1f, 4f)
        zoomMatrix.postScale(target / scale(), target / scale(), x, y)
        apply()
    }

    /** Shows base + zoom, kept so that the picture never leaves a gap it could fill. */
    private fun apply() {
        val drawable = drawable ?: return
        shown.set(baseMatrix)
        shown.postConcat(zoomMatrix)
        bounds.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        shown.mapRect(bounds)
        val dx = if (bounds.width() <= width) (width - bounds.width()) / 2 - bounds.left
        else (-bounds.left).coerceAtMost(0f).coerceAtLeast(width - bounds.right)
        val dy = if (bounds.height() <= height) (height - bounds.height()) / 2 - bounds.top
        else (-bounds.top).coerceAtMost(0f).coerceAtLeast(height - bounds.bottom)
        zoomMatrix.postTranslate(dx, dy)
        shown.postTranslate(dx, dy)
        imageMatrix = shown
    }

    private fun fit() {
        val drawable = drawable ?: return
        if (width == 0 || height == 0 || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        zoomMatrix.reset()
        apply()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) fit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }
}
