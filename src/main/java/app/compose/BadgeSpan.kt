/*
 * Draws a rounded-rectangle badge with centred text in place of a span of styled text. The
 * constructor stores colours, text and sizes through configure, measures the badge width once into
 * textWidth, and prepares paints. getSize reports that width plus a right margin to the layout,
 * and draw paints the background and the stored text at the given x. The span's own characters are
 * never drawn; only the text passed to the constructor appears.
 */
package app.compose

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import app.time.dpToPx
import app.time.spToPx

class BadgeSpan(
    private val context: Context,
    bgColorResId: Int,
    textColorResId: Int,
    text: String,
    bgHeight: Int = 24,
    rightMargin: Int = 10,
    textSize: Int = 12,
    radius: Int = 3,
    paddingHorizontal: Int = 4,
) : ReplacementSpan() {

    /**
     * These hold colour resource IDs, which are resolved with getColor each time a paint is built.
     */
    private var bgColor = 0
    private var textColor = 0
    private var text: String = ""
    private var bgHeight: Float = 0f
    private var marginRight: Float = 0f
    private var radius: Float = 0f
    private var textSize: Float = 0f
    private var horizontalPadding: Float = 0f

    /**
     * This is set once in init, and later configure calls leave it unchanged.
     */
    private val textWidth: Float

    private val bgPaint = Paint()
    private val textPaint = Paint()

    init {
        // configure must run first, because measureText reads textSize, horizontalPadding and
        // bgHeight.
        configure(bgColorResId, textColorResId, text, bgHeight, rightMargin, textSize, radius, paddingHorizontal)
        textWidth = measureText(text)
        initPaints()
    }

    fun measureText(text: String): Float {
        // A text of one character or none gets a square badge as wide as it is high. Longer texts
        // take their bounds width plus dp padding on both sides, e.g. 30px bounds with 4dp padding
        // at density 2 gives 30 + 8 * 2 = 46px.
        return if (text.length > 1) {
            val rect = Rect()
            val paint = Paint().apply {
                textSize = this@BadgeSpan.textSize
            }
            paint.getTextBounds(text, 0, text.length, rect)
            val padH = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                horizontalPadding,
                context.resources.displayMetrics
            )
            rect.width() + padH * 2
        } else {
            this.bgHeight
        }
    }

    fun configure(
        bgColorResId: Int,
        textColorResId: Int,
        text: String,
        bgHeight: Int,
        rightMargin: Int,
        textSize: Int,
        radius: Int,
        paddingHorizontal: Int,
    ) {
        this.bgColor = bgColorResId
        this.textColor = textColorResId
        this.text = text

        this.bgHeight = dpToPx(bgHeight).toFloat()
        this.marginRight = dpToPx(rightMargin).toFloat()
        this.radius = dpToPx(radius).toFloat()

        this.textSize = spToPx(textSize).toFloat()
        this.horizontalPadding = paddingHorizontal.toFloat() // No conversion needed as it's converted to px later
    }

    fun initPaints() {
        bgPaint.apply {
            color = context.resources.getColor(bgColor)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        textPaint.apply {
            color = context.resources.getColor(textColor)
            textSize = this@BadgeSpan.textSize
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * The value is in dp, and the new margin only affects getSize results computed after the call.
     */
    fun setMarginRight(value: Int) {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        marginRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        lineTop: Int,
        y: Int,
        lineBottom: Int,
        paint: Paint,
    ) {
        val myPaint = Paint().apply {
            color = context.resources.getColor(bgColor)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        val fm = paint.fontMetrics
        // This centres the background on the line's text box. With ascent -40, descent 10,
        // bgHeight 48 and y 100, top2 = 100 + (50 - 48) / 2 - 40 = 61, so the rect spans 61 to 109
        // inside the 60 to 110 text box.
        val top2 = y + (fm.descent - fm.ascent - bgHeight) / 2 + fm.ascent
        // 绘制背景圆角矩形
        val rect = RectF(x, top2, x + textWidth, top2 + bgHeight)
        canvas.drawRoundRect(rect, radius, radius, myPaint)

        // 绘制文本
        val textPaint = TextPaint().apply {
            color = context.resources.getColor(textColor)
            textSize = this@BadgeSpan.textSize
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }

        /**
         * 文字在背景内垂直居中的基线位置：
         * baseline = (背景高度 - 文字高度) / 2 - top
         * 文字高度 H = bottom - top
         */
        val fontMetrics = textPaint.fontMetrics
        val textH = fontMetrics.bottom - fontMetrics.top // 文字高度
        val textBaseLine = (bgHeight - textH) / 2 - fontMetrics.top // 绘制文字的baseline位置，即在图片的哪里绘制
        // With CENTER alignment, x is the badge's horizontal midpoint.
        val textX = x + textWidth / 2
        val textY = top2 + textBaseLine

        canvas.drawText(this.text, textX, textY, textPaint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // toInt drops the fraction, and fm is left as it is, so the badge does not change the line
        // height.
        return (textWidth + marginRight).toInt()
    }
}
