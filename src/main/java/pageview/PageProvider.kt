/*
 * Stores page bitmaps by index, reports page count and page size for a width, and registers
 * listeners for a page.
 */
package pageview

import android.graphics.Bitmap
import android.util.Size

interface PageProvider {

    fun storePage(index: Int, bitmap: Bitmap)

    fun getPageCount(): Int

    fun registerPageListener(listener: PageRenderListener, page: Int)

    fun getPageSize(width: Int): Size
}
