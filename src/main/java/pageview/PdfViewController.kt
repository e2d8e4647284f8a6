/*
 * Configures a PDF view: setup from a file may throw IOException, and the other calls set a
 * nullable page listener, zoom, maximum zoom and quality.
 */
package pageview

import java.io.File
import java.io.IOException

interface PdfViewController {
    @Throws(IOException::class)
    fun setup(receivedFile: File)

    fun setOnPageChangedListener(listener: PageChangeListener?)

    fun setZoomEnabled(zoomEnabled: Boolean)

    fun setMaxZoom(newMax: Float)

    fun setQuality(quality: Int)
}
