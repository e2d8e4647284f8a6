/*
 * Loads images with Coil for HTML shown in a TextView. getDrawable returns an empty
 * ResizingDrawable at once and enqueues a request. On success the result is posted to the view
 * inside a DrawableLoadTask, which hands it to the drawable to size and show. Only success is
 * handled, so a failed load leaves nothing drawn.
 */
package image

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import logging.Logger

class HtmlImageGetter(
    private val textView: TextView,
    private val imageLoader: ImageLoader = textView.context.imageLoader,
    private val sourceModifier: ((source: String) -> String?)? = null,
    private val matchParentWidth: Boolean = false
) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        val finalSource = sourceModifier?.invoke(source) ?: source
        Logger.log("去加载图片$finalSource")
        val resizingDrawable = ResizingDrawable()

        // The success callback is posted to the TextView so bounds and text change on the view's
        // thread.
        val request =
            ImageRequest.Builder(textView.context).data(finalSource).target(
                onSuccess = { result ->
                    textView.post(DrawableLoadTask(resizingDrawable, result))
                }
            ).build()
        imageLoader.enqueue(request)
        return resizingDrawable
    }

    private class DrawableLoadTask(
        private val resizingDrawable: ResizingDrawable,
        private val drawable: Drawable,
    ) : Runnable {

        override fun run() {
            Logger.log("图片加载回调")
            resizingDrawable.updateDrawable(drawable)
        }
    }

    /**
     * Inner so it can read textView and matchParentWidth; it draws nothing until updateDrawable
     * stores a result.
     */
    private inner class ResizingDrawable : BitmapDrawable() {

        private var placeholder: Drawable? = null

        fun updateDrawable(drawable: Drawable) {
            placeholder = drawable

            val placeholderImageWidth = drawable.intrinsicWidth
            val placeholderImageHeight = drawable.intrinsicHeight
            // Images wider than the view, or all images when matchParentWidth is set, are fitted
            // to the view width with the aspect ratio kept; for example, 600x300 in a 400 px view
            // becomes 400x200.
            val measuredWidth = textView.measuredWidth
            if (placeholderImageWidth > measuredWidth || matchParentWidth) {
                // Image is wider than the TextView or should match the parent's width
                val height = placeholderImageHeight * measuredWidth / placeholderImageWidth
                drawable.setBounds(0, 0, measuredWidth, height)
                setBounds(0, 0, measuredWidth, height)
            } else if (placeholderImageWidth < textView.textSize && placeholderImageHeight < textView.textSize) {
                // Both width and height are smaller than the text size:
                // scale the image up to the text height
                val height = textView.textSize.toInt()
                // Images smaller than the text size on both sides are scaled to the text height:
                // with textSize 40, a 20x10 image gets scale 4 and bounds 80x40.
                val scale = textView.textSize / placeholderImageHeight
                val width = (placeholderImageWidth * scale).toInt()
                drawable.setBounds(0, 0, width, height)
                setBounds(0, 0, width, height)
            } else {
                // Set the image to its actual dimensions
                drawable.setBounds(0, 0, placeholderImageWidth, placeholderImageHeight)
                setBounds(0, 0, placeholderImageWidth, placeholderImageHeight)
            }
            // Setting the text again forces a relayout so the new bounds apply.
            textView.setText(textView.text)
        }

        override fun draw(canvas: Canvas) {
            val placeholder = placeholder
            placeholder?.draw(canvas)
        }
    }
}
