/*
 * Accompanist PagerState helpers that claim its scroll mutex at a chosen priority without moving
 * any page.
 */
package app.compose

import androidx.compose.foundation.MutatePriority
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.awaitCancellation

// Holds the scroll lock until cancelled, blocking user scrolling meanwhile.
@ExperimentalPagerApi
suspend fun PagerState.scrollPreventUserInput() {
    this.scroll(scrollPriority = MutatePriority.PreventUserInput) {
        awaitCancellation()
    }
}

@ExperimentalPagerApi
suspend fun PagerState.scrollUserInput() {
    // The empty block cancels any running scroll of equal or lower priority, then returns at once.
    this.scroll(scrollPriority = MutatePriority.UserInput) {
    }
}
