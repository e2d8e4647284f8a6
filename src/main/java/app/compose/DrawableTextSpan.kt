/*
 * A ReplacementSpan that paints a drawable resource inline in a line of text, with a centered text
 * label drawn on top of it. Construction first calls loadDrawable, which stores the drawable and
 * its pixel size plus the spacing and text size, and then configurePaints, which reads the stored
 * textColor and textSize, so that order matters. getSize reports the span's advance from width and
 * padding. draw centers the image vertically in the host line's font box and centers the label
 * inside the image.
 */
package app.compose

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.util.TypedValue
import androidx.core.graphics.drawable.toBitmap
import app.time.dpToPx
import app.time.spToPx

class DrawableTextSpan (
    private val context: Context,
    private val drawableRes: Int,
    private val textColorRes: Int,
    private val text: String
) : ReplacementSpan() {
    // Drawable可能来源于BitmapDrawable或GradientDrawable
    private var bitmapDrawable: BitmapDrawable? = null
    private var gradientDrawable : GradientDrawable? = null
    private var height = 0f // 图片高
    private var width = 0f // 图片宽
    private var gap = 0f // 与下方文本的间隙
    private var padding = 0f // 左右居中的边框间隙
    private var textSize = 0f // 字号
    private var textColor = 0 // 字体颜色
    private var label = ""

    private val fillPaint: Paint = Paint()
    private val textPaint: Paint = Paint()

    init {
        loadDrawable(drawableRes, textColorRes, text)
        configurePaints()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadDrawable(drawableRes: Int, textColorRes: Int, text: String) {
        // Only BitmapDrawable and GradientDrawable set a size; any other type leaves width and
        // height at 0.
        val drawable = context.resources.getDrawable(drawableRes)
        if (drawable is BitmapDrawable) {
            bitmapDrawable = drawable
            height = drawable.bitmap.height.toFloat()
            width = bitmapDrawable!!.bitmap.width.toFloat()
        } else if (drawable is GradientDrawable) {
            gradientDrawable = drawable
            height = drawable.intrinsicHeight.toFloat()
            width = drawable.intrinsicWidth.toFloat()
        }
        // Kept as a color resource id, which getColor resolves later.
        textColor = textColorRes
        label = text
        // Fixed defaults of 10dp padding, 3dp gap and 12sp text, all stored as floats.
        padding = dpToPx(10).toFloat()
        gap = dpToPx(3).toFloat()
        textSize = spToPx(12).toFloat()
    }

    fun configurePaints() {
        // Style.FILL：填充内部 Style.FILL_AND_STROKE ：填比内部和描边 Style.STROKE：描边
        fillPaint.style = Paint.Style.FILL
        // 抗锯齿
        fillPaint.isAntiAlias = true
        // 字体颜色
        textPaint.color = context.resources.getColor(textColor)
        // 字体大小
        textPaint.textSize = textSize
        // 抗锯齿
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
    }

    /**
     * Replaces the default padding; only getSize reads it, so it affects layout passes after the
     * call.
     */
    fun setPadding(dp: Int) {
        padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        )
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val fontMetrics = paint.fontMetrics
        val fontHeight = fontMetrics.descent - fontMetrics.ascent
        // For example, ascent -40 and descent 10 give fontHeight 50; with a 30px image, space is
        // 10, and baseline y 100 gives transY 70, so the image spans 70 to 100.
        val space = (fontHeight - height) / 2
        val transY = space + y + fontMetrics.ascent
        val rect = RectF(x, transY, x + width, transY + height)
        // A gradient shape takes priority and is rendered to a bitmap on every draw.
        val bitmap = gradientDrawable?.toBitmap() ?: bitmapDrawable?.bitmap
        canvas.drawBitmap(bitmap!!, x, transY, fillPaint)

        // drawable上文本绘制
        val labelPaint = TextPaint().apply {
            color = context.resources.getColor(textColor)
            textSize = this@DrawableTextSpan.textSize
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        val metrics = labelPaint.fontMetrics
        // Centers the label's top-to-bottom box inside the image, then subtracts top (negative) to
        // reach the baseline: with top -14 and bottom 4, (30-18)/2 = 6 and 70+6+14 gives 90.
        val topY = transY + (height - (metrics.bottom- metrics.top)) / 2 - metrics.top

        // With CENTER alignment, x + width/2 puts the label in the image's horizontal middle.
        canvas.drawText(label, x + width/2, topY, labelPaint)
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int,
        end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left untouched, so the span does not change line height; width 60 and padding 30
        // advance 90, and since drawing starts at x, the padding becomes space after the image.
        return (padding + width).toInt()
    }
}
