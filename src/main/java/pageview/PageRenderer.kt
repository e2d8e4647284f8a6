/*
 * Extends PageRenderListener with showing, caching and prefetching pages, clearing the cache and
 * recycling.
 */
package pageview

import android.graphics.Bitmap

interface PageRenderer : PageRenderListener {
    fun showPage(index: Int)
    fun cachePage(bitmap: Bitmap, requestedPage: Int)
    fun prefetchPage(index: Int)
    fun recycle()
    fun clearCache()
}
