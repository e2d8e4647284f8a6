/*
 * Builds a callback that, each time it is called, jumps the pager straight to the fixed index.
 */
package app.brasano

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ScrollToIndexAction(
    scope: CoroutineScope,
    pagerState: PagerState,
    index: Int
): () -> Unit {
    return {
        // scrollToPage suspends, so the plain callback launches it as a coroutine in the given
        // scope.
        scope.launch {
            pagerState.scrollToPage(index)
        }
    }
}
