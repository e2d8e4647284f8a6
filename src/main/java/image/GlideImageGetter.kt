/*
 * Loads remote images with Glide for HTML shown in a TextView. getDrawable returns a drawable at
 * once that is also the Glide target. Each Glide callback gives it a drawable to show, scales that
 * drawable's bounds against the view's measured width, and resets the text so the new size is laid
 * out. The view is held weakly, and loading and resizing are skipped once it is gone.
 */
package image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference
import logging.Logger

class GlideImageGetter(
    textView: TextView,
    private val matchParentWidth: Boolean = true,
    densityAware: Boolean = false,
    private val sourceModifier: ((source: String) -> String?)? = null,
    private val imagesHandler: ImageSourceCallback? = null
) : Html.ImageGetter {

    private val textViewRef: WeakReference<TextView> = WeakReference(textView)
    /**
     * Stays 1.0 unless densityAware is set and the view exists at construction; setDrawable
     * multiplies intrinsic sizes by it.
     */
    private var density: Float = 1.0f

    init {
        if (densityAware) {
            textViewRef.get()?.let {
                density = it.resources.displayMetrics.density
            }
        }
    }

    override fun getDrawable(source: String): Drawable {
        // A null result from sourceModifier falls back to the raw source.
        val finalSource = sourceModifier?.invoke(source) ?: source
        Logger.log("图片资源$finalSource")
        if (imagesHandler != null) {
            imagesHandler.onImageSource(finalSource)
        }
        val drawable = GlideDrawableTarget()

        // Posted to the view's queue so the load starts after this call returns; if the view is
        // gone, nothing loads and the returned drawable never paints.
        textViewRef.get()?.let { view ->
            view.post { loadInto(view, finalSource, drawable) }
        }
        return drawable
    }

    /**
     * The 1x1 bitmap only satisfies the BitmapDrawable constructor, since draw paints the stored
     * drawable instead.
     */
    private inner class GlideDrawableTarget() :
        BitmapDrawable(
            textViewRef.get()?.resources,
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        ), Target<Bitmap> {
        private var drawable: Drawable? = null

        private fun setDrawable(drawable: Drawable?) {
            this.drawable = drawable
            if (drawable != null) {
                // Example: a 200x100 image at density 2 becomes 400x200; in a 300 px view that is
                // wider, so newHeight = 200 * 300 / 400 = 150 and bounds become 300x150. With
                // matchParentWidth true, narrower images are scaled up to the view width the same
                // way.
                val width = (drawable.intrinsicWidth * density).toInt()
                val height = (drawable.intrinsicHeight * density).toInt()
                // If the view is gone, the drawable is kept for draw, but bounds and text stay
                // untouched.
                val measuredWidth = textViewRef.get()?.measuredWidth ?: return
                if (width > measuredWidth || matchParentWidth) {
                    // Image is wider than the TextView or should match the parent's width
                    val newHeight = height * measuredWidth / width
                    drawable.setBounds(0, 0, measuredWidth, newHeight)
                    setBounds(0, 0, measuredWidth, newHeight)
                } else {
                    // Set the image to its actual dimensions
                    drawable.setBounds(0, 0, width, height)
                    setBounds(0, 0, width, height)
                }
                // Reassigning the same text makes the TextView lay out again with the new bounds.
                textViewRef.get()?.text = textViewRef.get()?.text
            }
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            placeholder?.let { setDrawable(it) }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            errorDrawable?.let { setDrawable(it) }
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val view = textViewRef.get() ?: return
            setDrawable(BitmapDrawable(view.resources, resource))
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            placeholder?.let { setDrawable(it) }

        }

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun getSize(sizeReadyCallback: SizeReadyCallback) {
            // Int.MIN_VALUE asks for the original image size
            sizeReadyCallback.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
        }

        override fun removeCallback(cb: SizeReadyCallback) {

        }

        override fun getRequest(): Request? {
            return null
        }

        override fun setRequest(request: Request?) {

        }

        override fun onStart() {

        }

        override fun onStop() {

        }

        override fun onDestroy() {

        }
    }

    fun interface ImageSourceCallback {
        fun onImageSource(source: String?)
    }

    companion object {
        private fun loadInto(
            textView: TextView,
            finalSource: String,
            drawable: GlideDrawableTarget
        ) {
            Glide.with(textView.context).asBitmap().load(finalSource).into(drawable)
        }
    }
}
