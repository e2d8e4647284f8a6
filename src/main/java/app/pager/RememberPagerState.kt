/*
 * Creates a PagerState at initialPage and keeps it across recomposition and saved-state restore
 * through PagerState.Saver.
 */
package app.pager

import androidx.annotation.IntRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@Composable
@ExperimentalPagerApi
fun rememberPagerState(
    @IntRange(from = 0) initialPage: Int = 0
): PagerState =
    rememberSaveable(saver = PagerState.Saver) {
        // This runs only on first creation, so later initialPage values are ignored.
        PagerState(initialPage)
    }
