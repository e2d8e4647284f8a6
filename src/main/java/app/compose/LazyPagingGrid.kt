/*
 * Adapts Paging's LazyPagingItems to LazyGridScope by emitting one grid cell per current itemCount
 * entry. Each cell fetches its item by index, which lets paging load nearby pages as cells are
 * composed.
 */
package app.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

fun <T : Any> LazyGridScope.addPagingItems(lazyPagingItems: LazyPagingItems<T>, itemContent: @Composable LazyGridItemScope.(item:T?) -> Unit) {
    items(lazyPagingItems.itemCount) {
        // The item may be null, for example while a placeholder's data is not yet loaded, so
        // itemContent must handle null.
        itemContent(lazyPagingItems[it])
    }
}
fun <T : Any> LazyGridScope.addPagingItemsIndexed(lazyPagingItems: LazyPagingItems<T>, itemContent: @Composable LazyGridItemScope.(position:Int, item:T?) -> Unit) {
    items(lazyPagingItems.itemCount) {
        itemContent(it,lazyPagingItems[it])
    }
}
