// Stand-in for the PDF viewer library (package pdfview) behind the app's pageview/ interfaces: its view, written from LearnDocActivity's calls.
// Pages are drawn by Android's PdfRenderer, one image each, in a vertical scroll with pinch zoom; a URL
// is fetched into the cache first.
package pdfview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import pageview.LoadErrorListener
import pageview.PageChangeListener
import pageview.PdfViewController
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

/**
 * Renders each page of a PDF file with PdfRenderer into a white bitmap as wide as the view, or the
 * screen before layout, times the quality setting. The bitmaps are stacked as images in a vertical
 * scroll, and then page 1 of the page count is reported. showUrl downloads into a .part file in
 * the cache, renames it and shows it on the main thread; a URL already cached is shown at once.
 * When zoom is enabled, pinching scales the whole column between 1 and the max zoom.
 */
class PdfView(context: Context) : ScrollView(context), PdfViewController {
    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var zoomEnabled = false
    private var maxZoom = 1f
    private var quality = 1
    private var pageListener: PageChangeListener? = null
    var errorListener: LoadErrorListener? = null

    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = (pages.scaleX * detector.scaleFactor).coerceIn(1f, maxZoom)
            pages.scaleX = scale
            pages.scaleY = scale
            return true
        }
    })

    init {
        addView(pages)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (zoomEnabled) scaler.onTouchEvent(ev)
        return super.onTouchEvent(ev)
    }

    @Throws(IOException::class)
    override fun setup(receivedFile: File) {
        pages.removeAllViews()
        PdfRenderer(ParcelFileDescriptor.open(receivedFile, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            val pageWidth = (if (width > 0) width else resources.displayMetrics.widthPixels) * quality
            for (index in 0 until renderer.pageCount) renderer.openPage(index).use { page ->
                val bitmap = Bitmap.createBitmap(pageWidth, pageWidth * page.height / page.width, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                pages.addView(ImageView(context).apply { adjustViewBounds = true; setImageBitmap(bitmap) })
            }
            pageListener?.onPageChanged(1, renderer.pageCount)
        }
    }

    override fun setOnPageChangedListener(listener: PageChangeListener?) {
        pageListener = listener
    }

    override fun setZoomEnabled(zoomEnabled: Boolean) {
        this.zoomEnabled = zoomEnabled
    }

    override fun setMaxZoom(newMax: Float) {
        maxZoom = newMax
    }

    override fun setQuality(quality: Int) {
        this.quality = quality
    }

    fun showFile(file: File) {
        try {
            setup(file)
        } catch (e: IOException) {
            errorListener?.onIoError(e)
        } catch (e: Exception) {
            errorListener?.onFatalError(e)
        }
    }

    /** Fetches [url] off the main thread into the cache (once per URL), then shows it. */
    fun showUrl(url: String) {
        val file = File(context.cacheDir, "pdfview/${url.hashCode()}.pdf")
        if (file.exists()) return showFile(file)
        thread {
            try {
                file.parentFile?.mkdirs()
                val part = File(file.path + ".part")
                URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                part.renameTo(file)
                post { showFile(file) }
            } catch (e: Exception) {
                post { errorListener?.onError(e) }
            }
        }
    }

    class PdfViewBuilder(private val container: ViewGroup) {
        private var zoomEnabled = false
        private var maxZoom = 1f
        private var errorListener: LoadErrorListener? = null

        fun setZoomEnabled(enabled: Boolean) = apply { zoomEnabled = enabled }
        fun setMaxZoom(max: Float) = apply { maxZoom = max }
        fun setErrorListener(listener: LoadErrorListener) = apply { errorListener = listener }

        /** Makes the view and adds it to the container, filling it. */
        fun build() = PdfView(container.context).also {
            it.setZoomEnabled(zoomEnabled)
            it.setMaxZoom(maxZoom)
            it.errorListener = errorListener
            container.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
