// Stand-ins for AAChartCore-Kotlin's chart options (com.github.AAChartModel:AAChartCore-Kotlin):
// what AAChartView draws, set by chained calls.
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle

enum class AAChartType { Column }

enum class AAChartFontWeightType { Thin, Regular, Bold }

class AAChartModel {
    var chartType = AAChartType.Column
    /** Series colours in turn: "#rrggbb" strings or AAGradientColor gradients. */
    var colorsTheme: Array<Any> = arrayOf("#5074fe")
    /** A "#rrggbb" string or a colour int; 0 is transparent. */
    var backgroundColor: Any = 0
    var yAxisTitle = ""
    var yAxisGridLineWidth = 1f
    var yAxisLabelsEnabled = true
    var categories: Array<String> = emptyArray()
    var dataLabelsEnabled = false
    var dataLabelsStyle: AAStyle? = null
    var series: Array<Any> = emptyArray()

    fun chartType(value: AAChartType) = apply { chartType = value }
    fun colorsTheme(value: Array<Any>) = apply { colorsTheme = value }
    fun backgroundColor(value: Any) = apply { backgroundColor = value }
    fun yAxisTitle(value: String) = apply { yAxisTitle = value }
    fun yAxisGridLineWidth(value: Float) = apply { yAxisGridLineWidth = value }
    fun yAxisLabelsEnabled(value: Boolean) = apply { yAxisLabelsEnabled = value }
    fun categories(value: Array<String>) = apply { categories = value }
    fun dataLabelsEnabled(value: Boolean) = apply { dataLabelsEnabled = value }
    fun dataLabelsStyle(value: AAStyle) = apply { dataLabelsStyle = value }
    fun series(value: Array<Any>) = apply { series = value }
}

class AASeriesElement {
    var name = ""
    var showInLegend = true
    /** Rounding of a column's top corners: px, or a "50%" share of the column width. */
    var borderRadiusTopLeft: Any = 0
    var borderRadiusTopRight: Any = 0
    var data: Array<Any> = emptyArray()

    fun name(value: String) = apply { name = value }
    fun showInLegend(value: Boolean) = apply { showInLegend = value }
    fun borderRadiusTopLeft(value: Any) = apply { borderRadiusTopLeft = value }
    fun borderRadiusTopRight(value: Any) = apply { borderRadiusTopRight = value }
    fun data(value: Array<Any>) = apply { data = value }
}
