/*
 * Attaches a DebounceClickListener, replacing any previous click listener on the view, with a 500
 * ms default window.
 */
package app.statelayout

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 防抖点击扩展
 */
fun View.setOnDebounceClickListener(
    interval: Long = 500.toLong(),
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: (View) -> Unit
) {
    setOnClickListener(DebounceClickListener(interval, unit, block))
}
