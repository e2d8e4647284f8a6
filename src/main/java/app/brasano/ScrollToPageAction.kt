/*
 * Builds a callback that, each time it is called, jumps the pager straight to the fixed index.
 */
package app.brasano

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ScrollToPageAction(
    scope: CoroutineScope,
    pagerState: PagerState,
    index: Int
): () -> Unit {
    return {
        // A launch is needed because scrollToPage suspends and the callback does not.
        scope.launch {
            pagerState.scrollToPage(index)
        }
    }
}
