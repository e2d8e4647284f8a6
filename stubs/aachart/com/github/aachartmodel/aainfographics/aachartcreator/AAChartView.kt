// Stand-in for AAChartCore-Kotlin's AAChartView (com.github.AAChartModel:AAChartCore-Kotlin; the
// real one renders in a WebView): draws an AAChartModel's column chart on a canvas: one group of
// columns per category, one column per series, y axis labels and grid lines, value labels.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.pow

/**
 * Draws every model as a column chart straight onto the canvas, with no animation, legend or touch
 * tooltip; chartType, series names and showInLegend are never read. The library's chart instead
 * animates its columns in, shows by default a legend built from the series names, and shows a
 * tooltip on touch.
 */
class AAChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var model: AAChartModel? = null
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    fun aa_drawChartWithChartModel(chartModel: AAChartModel) {
        model = chartModel
        invalidate()
    }

    private fun color(value: Any): Int = when (value) {
        is Int -> value
        is String -> Color.parseColor(value)
        else -> Color.TRANSPARENT
    }

    /** The axis top: the largest value rounded up to 1, 2, 5 or 10 times a power of ten. */
    private fun axisMax(max: Double): Double {
        if (max <= 0) return 1.0
        val step = 10.0.pow(kotlin.math.floor(log10(max)))
        return listOf(1.0, 2.0, 5.0, 10.0).map { it * step }.first { it >= max }.let { ceil(it) }
    }

    override fun onDraw(canvas: Canvas) {
        val model = model ?: return
        canvas.drawColor(color(model.backgroundColor))
        val series = model.series.filterIsInstance<AASeriesElement>()
        val values = series.map { element -> element.data.map { (it as? Number)?.toDouble() ?: 0.0 } }
        val max = axisMax(values.flatten().maxOrNull() ?: 0.0)
        text.textSize = 11 * density
        text.color = Color.GRAY
        text.typeface = Typeface.DEFAULT
        val left = if (model.yAxisLabelsEnabled) text.measureText(max.toLong().toString()) + 8 * density else 4 * density
        val top = 20 * density + if (model.yAxisTitle.isNotEmpty()) text.textSize else 0f
        val bottom = height - 20 * density
        val right = width - 4 * density
        if (model.yAxisTitle.isNotEmpty()) canvas.drawText(model.yAxisTitle, 4 * density, text.textSize, text)
        // The y axis always gets five labels and grid lines, at quarters of axisMax, whereas
        // Highcharts picks its own tick count and interval.
        for (i in 0..4) {
            val y = bottom - (bottom - top) * i / 4
            if (model.yAxisLabelsEnabled) {
                text.textAlign = Paint.Align.RIGHT
                canvas.drawText(format(max * i / 4), left - 4 * density, y + text.textSize / 3, text)
            }
            if (model.yAxisGridLineWidth > 0 || i == 0) {
                paint.shader = null
                paint.color = Color.rgb(0xE6, 0xE6, 0xE6)
                paint.strokeWidth = maxOf(model.yAxisGridLineWidth, 1f) * density
                canvas.drawLine(left, y, right, y, paint)
            }
        }
        val groups = maxOf(model.categories.size, values.maxOfOrNull { it.size } ?: 0)
        if (groups == 0) return
        val groupWidth = (right - left) / groups
        val columnWidth = groupWidth * 0.5f / maxOf(series.size, 1)
        text.textAlign = Paint.Align.CENTER
        for (g in 0 until groups) {
            val groupLeft = left + g * groupWidth + groupWidth * 0.25f
            model.categories.getOrNull(g)?.let { canvas.drawText(it, left + (g + 0.5f) * groupWidth, height - 6 * density, text) }
            series.forEachIndexed { s, element ->
                val value = values[s].getOrNull(g) ?: return@forEachIndexed
                val rect = RectF(groupLeft + s * columnWidth, bottom - ((bottom - top) * value / max).toFloat(), groupLeft + (s + 1) * columnWidth, bottom)
                val theme = model.colorsTheme[s % model.colorsTheme.size]
                paint.shader = if (theme is AAGradientColor) LinearGradient(0f, rect.top, 0f, rect.bottom,
                    color(theme.startColor), color(theme.endColor), Shader.TileMode.CLAMP) else null
                if (theme !is AAGradientColor) paint.color = color(theme)
                val topLeft = minOf(rect.height(), radius(element.borderRadiusTopLeft, columnWidth))
                val topRight = minOf(rect.height(), radius(element.borderRadiusTopRight, columnWidth))
                path.reset()
                path.addRoundRect(rect, floatArrayOf(topLeft, topLeft, topRight, topRight, 0f, 0f, 0f, 0f), Path.Direction.CW)
                canvas.drawPath(path, paint)
                if (model.dataLabelsEnabled) model.dataLabelsStyle.let { style ->
                    val label = Paint(text).apply {
                        color = style?.let { color(it.color) } ?: Color.DKGRAY
                        textSize = (style?.fontSize ?: 11f) * density
                        isFakeBoldText = style?.fontWeight == AAChartFontWeightType.Bold
                    }
                    canvas.drawText(format(value), rect.centerX(), rect.top - 4 * density, label)
                }
            }
        }
    }

    private fun format(value: Double) = if (value % 1 == 0.0) value.toLong().toString() else "%.1f".format(value)

    private fun radius(value: Any, columnWidth: Float): Float = when (value) {
        is Number -> value.toFloat() * density
        is String -> value.removeSuffix("%").toFloatOrNull()?.let { columnWidth * it / 100 } ?: 0f
        else -> 0f
    }
}
