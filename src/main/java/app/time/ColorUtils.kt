/*
 * Sets this ARGB colour's alpha byte from a clamped fraction; 0.5f gives 127.
 */
package app.time

/**
 * 用来按照色值，计算透明度
 */
fun Int.withAlpha(alpha: Float): Int {
    val ratio = 255.coerceAtMost(0.coerceAtLeast((alpha * 255).toInt()))
    return ratio shl 24 or (this and 0x00FFFFFF)
}
