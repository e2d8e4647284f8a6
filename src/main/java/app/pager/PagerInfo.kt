/*
 * Read-only view of a pager's page count and current scroll offset.
 */
package app.pager

import androidx.compose.runtime.Stable
import com.google.accompanist.pager.ExperimentalPagerApi

@Stable
@ExperimentalPagerApi
interface PagerInfo {

    val pageCount: Int

    val currentPageOffset: Float
}
