/*
 * Shared lazy-list item content that adds a 10.dp gap through lazyItemGap and can be reused as one
 * item.
 */
package app.questionnaire

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import app.compose.lazyItemGap

object SpacerItemHolder {
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        lazyItemGap(10.dp)
    }
}
