/*
 * Receives a possibly null bitmap for a requested page, and reports whether a page index is
 * visible.
 */
package pageview

import android.graphics.Bitmap

interface PageRenderListener {

    fun onPageRendered(bitmap: Bitmap?, requestedPage: Int)

    fun isPageVisible(index: Int): Boolean
}
