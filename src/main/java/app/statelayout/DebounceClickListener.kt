/*
 * Drops clicks that arrive within the interval after the last accepted click. Rejected clicks do
 * not restart the window, and the first click always runs because lastClickTime starts at 0.
 */
package app.statelayout

import android.view.View
import java.util.concurrent.TimeUnit

class DebounceClickListener(
    private val interval: Long = 500,
    private val unit: TimeUnit = TimeUnit.MILLISECONDS,
    private var block: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // With the default 500 ms, a click at +300 ms is ignored and one at +501 ms runs.
        if (now - lastClickTime > unit.toMillis(interval)) {
            lastClickTime = now
            block(v)
        }
    }
}
