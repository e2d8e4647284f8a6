/*
 * Converts dp and sp to pixels using the app's display metrics, converts pixels to dp with the
 * Compose density, and formats byte counts with two decimals.
 */
package app.time

import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import com.prinelio.learning.App
import java.text.DecimalFormat

/**
 * Adding 0.5 before truncating rounds positive results to the nearest pixel; for example, 3dp at
 * density 1.5 gives 4.5 + 0.5, which becomes 5.
 */
fun dpToPx(dp: Int) = (TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    App.instance.resources.displayMetrics
) + 0.5f).toInt()


fun spToPx(sp: Int) = (TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    sp.toFloat(),
    App.instance.resources.displayMetrics
) + 0.5f).toInt()


@Composable
fun pxToDp(px: Float) = with(LocalDensity.current) { px.toDp() }


/**
 * Each unit is 1024 times the previous one, so 1536 bytes gives "1.50KB". Zero or negative sizes
 * print "0B".
 */
fun formatFileSize(size: Long): String {
    val df = DecimalFormat("#.00")
    val fileSizeString = if (size <= 0) {
        "0B"
    } else if (size < 1024) {
        df.format(size) + "B"
    } else if (size < 1048576) {
        df.format(size.toDouble() / 1024) + "KB"
    } else if (size < 1073741824) {
        df.format(size.toDouble() / 1048576) + "MB"
    } else {
        df.format(size.toDouble() / 1073741824) + "GB"
    }
    return fileSizeString
}
