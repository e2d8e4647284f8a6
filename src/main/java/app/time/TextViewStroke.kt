/*
 * Toggles a 1-pixel outline on a TextView's paint; clearing keeps FILL_AND_STROKE but with zero
 * width.
 */
package app.time

import android.graphics.Paint
import android.widget.TextView

fun TextView.clearStroke() {
    paint.strokeWidth = 0f
    paint.style = Paint.Style.FILL_AND_STROKE
}

fun TextView.applyStroke() {
    // 设置 TextView 的描边宽度
    val strokeWidth = 1f
    // 设置描边宽度为 1
    paint.strokeWidth = strokeWidth

    // 打开描边绘制
    paint.style = Paint.Style.FILL_AND_STROKE
}
