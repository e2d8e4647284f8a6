/*
 * Draws a two-state switch as a rounded track with a circular thumb, and lets the user toggle it
 * by tapping or dragging. onSizeChanged derives the spacing, the radii and the thumb limits from
 * the view size. onDraw paints the track and then the thumb, choosing colors from the checked
 * flag. onTouchEvent moves thumbCenterX and flips checked, and on release a Scroller animates the
 * thumb while computeScroll copies its position into thumbCenterX each frame. The two color
 * setters replace the parsed default colors and decide whether the thumb gets a border.
 */
package com.prinelio.learning.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller
import androidx.annotation.ColorInt

/**
 *
A switch has two modes:

- *with* a border,
- *without* a border.

The default color of each component comes from the hex values:

- [borderColorHex] sets the border color of the whole button,
- [uncheckedTrackColorHex] sets the color of the track while the switch is unchecked,
- [checkedTrackColorHex] sets the color of the track while the switch is checked,
- [thumbBorderColorHex] sets the color of the thumb border,
- [checkedThumbColorHex] sets the color of the thumb while the switch is checked,
- [uncheckedThumbColorHex] sets the color of the thumb while the switch is unchecked,

These defaults are replaced by the colors passed to
the [set border colors][SlideButton.setBorderedColors] and [set border less colors][SlideButton.setBorderlessColors] functions.
 */

class SlideButton : View {
    /**
     * Every color starts at 0, is filled from the hex defaults in initView, and can then be
     * replaced by either color setter.
     */
    @ColorInt private var borderColor = 0
    @ColorInt private var checkedTrackColor = 0
    @ColorInt private var uncheckedTrackColor = 0
    @ColorInt private var thumbBorderColor = 0
    @ColorInt private var checkedThumbColor = 0
    @ColorInt private var uncheckedThumbColor = 0
    private var checkedListener: OnCheckedListener? = null
    private var checked = false
    /**
     * The thumb's horizontal center in pixels; the touch handler, setChecked, onSizeChanged and
     * computeScroll write it, and drawThumb reads it.
     */
    private var thumbCenterX = 0.0f
    /**
     * Set by whichever color setter ran last; it picks the spacing in onSizeChanged and whether
     * the thumb is stroked.
     */
    private var hasBorder = false
    private var scroller: Scroller? = null
    private var width = 0
    private var height = 0
    /**
     * These starting values for padding and touchSlop hold only until onSizeChanged replaces them
     * from the view size.
     */
    private var padding = 20.0f
    private var trackHeight = 0.0f
    private var cornerRadius = 0.0f
    private var thumbRadius = 0.0f
    /**
     * The outermost thumb centers: the thumb is clamped to this range while dragging and is
     * animated to one end on release.
     */
    private var thumbMinX = 0.0f
    private var thumbMaxX = 0.0f
    private var midX = 0
    private var midY = 0
    private var touchSlop = 50.0f
    private var touchDownX = 0.0f
    /**
     * Set once a move passes touchSlop, so that ACTION_UP can tell a drag from a tap.
     */
    private var dragged = false
    private lateinit var paint: Paint
    private var defaultHeight = 0
    /**
     * Height in dp, converted to pixels in initView and used when the parent gives only an upper
     * bound.
     */
    val viewHeight = 20
    private val strokeWidth = 3
    private val thumbStrokeWidth = 3
    private val borderColorHex = "#d9d9d9"
    private val uncheckedTrackColorHex = "#ffffff"
    private val checkedTrackColorHex = "#3d5cff"
    private val thumbBorderColorHex = "#ffffff"
    private val checkedThumbColorHex = "#ffffff"
    private val uncheckedThumbColorHex = "#d9d9d9"

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun drawThumb(canvas: Canvas) {
        // Resetting clears the STROKE style left over from the previous border pass, so the thumb
        // is filled again.
        paint.reset()
        paint.isAntiAlias = true
        paint.isDither = true

        var radius = thumbRadius
        // With a border the circle shrinks by the stroke width; for a bordered view 40 px high the
        // radius drops from 20 to 17.
        if (hasBorder) radius -= thumbStrokeWidth

        if (checked) {
            paint.color = checkedThumbColor
        } else {
            paint.color = uncheckedThumbColor
        }
        canvas.drawCircle(
            thumbCenterX,
            midY.toFloat(),
            radius,
            paint
        )

        // The border is a stroke over the same circle, so it rings the fill.
        if (hasBorder) {
            paint.color = thumbBorderColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = thumbStrokeWidth.toFloat()
            canvas.drawCircle(
                thumbCenterX,
                midY.toFloat(),
                radius,
                paint
            )
        }
    }

    private fun drawTrack(canvas: Canvas) {
        paint.reset()
        paint.isAntiAlias = true
        paint.isDither = true

        if (checked) {
            paint.color = checkedTrackColor
        } else {
            paint.color = uncheckedTrackColor
        }
        canvas.drawRoundRect(
            padding, padding,
            width - padding, height - padding,
            cornerRadius, cornerRadius,
            paint
        )

        // The outline is drawn in borderColor in both modes, over the fill just painted.
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(
            padding, padding,
            width - padding, height - padding,
            cornerRadius, cornerRadius,
            paint
        )
    }

    override fun computeScroll() {
        // The View calls this while drawing; invalidating while the Scroller runs schedules the
        // next frame, so the thumb advances until the animation ends.
        if (scroller!!.computeScrollOffset()) {
            thumbCenterX = scroller!!.currX.toFloat()
            invalidate()
        }
    }

    private fun initView(context: Context) {
        // A clickable view's inherited onTouchEvent returns true on ACTION_DOWN, so this view
        // keeps receiving the move and up events.
        isEnabled = true
        isClickable = true
        paint = Paint()
        scroller = Scroller(context)

        // For example, 20 dp at a density of 2.0 gives 40 px.
        defaultHeight = dpToPx(context, viewHeight.toFloat())
        borderColor = Color.parseColor(borderColorHex)
        uncheckedTrackColor = Color.parseColor(uncheckedTrackColorHex)
        checkedTrackColor = Color.parseColor(checkedTrackColorHex)
        thumbBorderColor = Color.parseColor(thumbBorderColorHex)
        checkedThumbColor = Color.parseColor(checkedThumbColorHex)
        uncheckedThumbColor = Color.parseColor(uncheckedThumbColorHex)
    }

    /**
     * Call this function after XML initialization to set colors for slide button with border.
     */
   fun setBorderedColors(@ColorInt borderColor: Int,
                         @ColorInt checkedTrackColor: Int,
                         @ColorInt uncheckedTrackColor: Int,
                         @ColorInt checkedThumbColor: Int,
                         @ColorInt uncheckedThumbColor: Int) {
        // Spacing and radii that depend on hasBorder are computed in onSizeChanged, so a call
        // after layout changes the colors and the stroke flag but not the thumb size until the
        // next size change.
        hasBorder = true
        this.borderColor = borderColor
        this.checkedTrackColor = checkedTrackColor
        this.uncheckedTrackColor = uncheckedTrackColor
        this.checkedThumbColor = checkedThumbColor
        this.uncheckedThumbColor = uncheckedThumbColor
        invalidate()
    }

    /**
     * Call this function after XML initialization to set colors for slide button without border.
     */
    fun setBorderlessColors(@ColorInt borderColor: Int,
                            @ColorInt uncheckedTrackColor: Int,
                            @ColorInt checkedTrackColor: Int,
                            @ColorInt checkedThumbColor: Int,
                            @ColorInt uncheckedThumbColor: Int) {
        // Without a border the thumb has no stroke, but drawTrack still outlines the track in
        // borderColor.
        hasBorder = false
        this.borderColor = borderColor
        this.uncheckedTrackColor = uncheckedTrackColor
        this.checkedTrackColor = checkedTrackColor
        this.checkedThumbColor = checkedThumbColor
        this.uncheckedThumbColor = uncheckedThumbColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track is drawn first so that the thumb paints over it.
        drawTrack(canvas)
        drawThumb(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // For a bounded height the view uses defaultHeight, whatever the bound is.
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            heightSpecSize = defaultHeight
        }

        // A bounded width becomes twice the height, so a switch 40 px high is 80 px wide;
        // otherwise the given width is used.
        val widthSize = if (widthSpecMode == MeasureSpec.AT_MOST) {
            heightSpecSize * 2
        } else {
            widthSpecSize
        }

        setMeasuredDimension(widthSize, heightSpecSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h

        // pixels
        val spaceUnit = if (hasBorder) {
            height / 10.0f
        } else {
            height / 15.0f
        }
        // For a bordered view 80 by 40 px: spaceUnit 4, trackHeight 32, cornerRadius 16,
        // thumbRadius 20, thumbMinX 20, thumbMaxX 60, midX 40, touchSlop 0.8.
        padding = spaceUnit
        touchSlop = width / 100.0f

        trackHeight = height - spaceUnit * 2
        cornerRadius = trackHeight / 2
        midY = height / 2
        // A bordered thumb is wider than the track by spaceUnit on each side, while a borderless
        // thumb sits inside it; a borderless view 45 px high gives spaceUnit 3, cornerRadius 19.5
        // and thumbRadius 13.5.
        thumbRadius = if (hasBorder) {
            cornerRadius + spaceUnit
        } else {
            cornerRadius - spaceUnit * 2
        }

        // The end positions are the centers of the track's rounded caps, so the thumb lines up
        // with each end.
        thumbMinX = spaceUnit + cornerRadius
        thumbMaxX = width - thumbMinX
        thumbCenterX = if (checked) thumbMaxX else thumbMinX
        midX = width / 2
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                dragged = false
                // Because padding equals spaceUnit, these equal thumbMinX and thumbMaxX, so each
                // touch starts with the thumb at its resting end.
                thumbCenterX = if (!checked) {
                    padding + cornerRadius
                } else {
                    width - padding - cornerRadius
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x
                val diffX = Math.abs(currentX - touchDownX)
                // Only horizontal distance from the down point counts; in a view 80 px wide, a
                // move of more than 0.8 px starts a drag.
                val isHorizontalMove = diffX > touchSlop

                if (isHorizontalMove) {
                    dragged = true

                    // Outside the limits the thumb is clamped and checked follows that end; inside
                    // them, the thumb follows the finger.
                    if (currentX < thumbMinX) {
                        thumbCenterX = thumbMinX
                        checked = false
                    } else if (currentX > thumbMaxX) {
                        thumbCenterX = thumbMaxX
                        checked = true
                    } else {
                        thumbCenterX = event.x
                    }

                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                // check and animate if has touch down movement
                if (dragged) {
                    // After a drag the thumb goes to the nearer end: with midX at 40, a release at
                    // 45 animates by +15 to 60 and checks the switch.
                    if (thumbCenterX >= midX) {
                        checked = true
                        scroller!!.startScroll(
                            thumbCenterX.toInt(),
                            0,
                            (thumbMaxX - thumbCenterX).toInt(),
                            0)
                    } else {
                        checked = false
                        scroller!!.startScroll(
                            thumbCenterX.toInt(),
                            0,
                            (thumbMinX - thumbCenterX).toInt(),
                            0)
                    }
                } else { // switch if only one touch down
                    // A tap flips the state and animates the thumb from its resting end to the
                    // opposite end.
                    if (checked) {
                        checked = false
                        scroller!!.startScroll(
                            thumbCenterX.toInt(),
                            0,
                            (thumbMinX - thumbCenterX).toInt(),
                            0)
                    } else {
                        checked = true
                        scroller!!.startScroll(
                            thumbCenterX.toInt(),
                            0,
                            (thumbMaxX - thumbCenterX).toInt(),
                            0)
                    }
                }

                // The listener runs on every release, even when a drag ends on its starting side
                // and checked is unchanged.
                checkedListener?.onCheckedChanged(checked)
                invalidate()
            }
        }

        return super.onTouchEvent(event)
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        // The thumb jumps without animation and the listener is not called.
        thumbCenterX = if (checked) thumbMaxX else thumbMinX
        invalidate()
    }

    private fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, so 52.5 becomes 53.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setOnCheckedListener(listener: OnCheckedListener) {
        checkedListener = listener
    }

    /**
     * Callback when the switch checked state changed.
     */
    interface OnCheckedListener {
        fun onCheckedChanged(checked: Boolean)
    }
}
