// Stand-in for AAChartCore-Kotlin's AAStyle (com.github.AAChartModel:AAChartCore-Kotlin): a text
// style for chart labels.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartFontWeightType

class AAStyle(val color: String, val fontSize: Float, val fontWeight: AAChartFontWeightType) {
    companion object {
        fun style(color: String, fontSize: Float, weight: AAChartFontWeightType) = AAStyle(color, fontSize, weight)
    }
}
