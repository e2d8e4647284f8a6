// Stand-in for AAChartCore-Kotlin's AAGradientColor (com.github.AAChartModel:AAChartCore-Kotlin): a
// top-to-bottom colour gradient to fill chart columns with.
package com.github.aachartmodel.aainfographics.aatools

class AAGradientColor(val startColor: String, val endColor: String) {
    companion object {
        fun linearGradient(startColor: String, endColor: String) = AAGradientColor(startColor, endColor)
    }
}
