/*
 * Spacer helpers, each callable only inside its own scope. The column gap sets a height, the row
 * gap sets a width, and the lazy item gap sets both to the same value. Any incoming modifier is
 * kept and the size is added after it.
 */
package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun ColumnScope.columnGap(height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(height))
}
@Composable
fun RowScope.rowGap(width: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.width(width))
}
@Composable
fun LazyItemScope.lazyItemGap(padding: Dp, modifier: Modifier = Modifier) {
    // size sets width and height together, so 8.dp gives an 8×8 spacer whatever the list's
    // direction.
    Spacer(modifier = modifier.size(padding))
}
