/*
 * Holds one LazyItemScope lambda that calls lazyItemGap with 16 dp padding, shared as a reusable
 * list item.
 */
package app.exam.review

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.compose.lazyItemGap

object LazyItemContentHolder {
    val lazyItemContent: @Composable LazyItemScope.() -> Unit =
        { lazyItemGap(padding = 16.dp) }
}
