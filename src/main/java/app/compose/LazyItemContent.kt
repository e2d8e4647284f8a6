/*
 * Holds prebuilt composable item lambdas for lazy lists and grids; as object vals, each lambda is
 * created once and shared.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object LazyItemContent {
    val listItemLambda: @Composable LazyItemScope.() -> Unit = {
        LoadingIndicator()
    }

    val gridItemLambda: @Composable LazyGridItemScope.() -> Unit = {
        LoadingIndicator()
    }

    /**
     * Renders an empty Box with no children, so the grid cell shows nothing.
     */
    val boxItemLambda: @Composable LazyGridItemScope.() -> Unit = {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {}
    }
}
