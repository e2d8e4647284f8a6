/*
 * Replaces a color integer's top alpha byte with a 0–1 fraction scaled to 0..255 and clamped.
 */
package app.compose

import kotlin.math.max
import kotlin.math.min

fun withAlpha(color: Int, alpha: Float): Int { return color.applyAlpha(alpha) }
fun Int.applyAlpha(alpha: Float): Int {
    val alphaByte = (alpha * 255).toInt()
    // Out-of-range fractions are clamped, so 1.5 gives 382, which becomes 255, and -0.2 becomes 0.
    val clampedAlpha = min(255, max(0, alphaByte))
    return (clampedAlpha shl 24) + (this and 0x00FFFFFF)
}
