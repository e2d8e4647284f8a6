/*
 * Data binding adapters that let layout XML attributes load images, render HTML and apply resource
 * ids to views. The three URL image adapters build a Coil ImageRequest that targets the view, with
 * their own placeholder and error drawables, and enqueue it on the context's image loader, so
 * loading is asynchronous. Relative paths are resolved against AppEnvManager.env.xinweiUrl, both
 * for imageUrl and for img sources in HTML.
 */
package app.common2

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter
import app.common.ImageLoader
import app.calravex.UserSession
import com.prinelio.learning.R
import com.prinelio.learning.network.AppEnvManager
import image.GlideImageGetter
import image.HtmlImageGetter
import coil.imageLoader
import org.sufficientlysecure.htmltextview.HtmlTextView
import coil.request.ImageRequest

@StabilityInferred(parameters = 0)
object BindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["dcImageUrl"])
    fun bindCoverImage(view: ImageView?, imageUrl: String?) {
        if (view == null) return

        val imageLoader = view.context.imageLoader
        val request = ImageRequest.Builder(view.context)
            .data(imageUrl)
            .target(view)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_dc_default_ver)
            .build()
        imageLoader.enqueue(request)
    }

    @JvmStatic
    @BindingAdapter(value = ["imageHeadByUrl"])
    fun bindHeadImageByUrl(view: ImageView?, userHead: String?) {
        if (view == null) {
            return
        }

        val imageLoader = view.context.imageLoader
        // Placeholder and error are the same default head, so an avatar that fails to load looks
        // the same as one still loading.
        val request = ImageRequest.Builder(view.context)
            .data(userHead)
            .target(view)
            .placeholder(R.drawable.ic_default_head)
            .error(R.drawable.ic_default_head)
            .build()

        imageLoader.enqueue(request)
    }

    @JvmStatic
    @BindingAdapter(value = ["imageUrl"])
    fun bindImageUrl(view: ImageView?, url: String?) {

        // Only values starting with "http" load unchanged, which also covers "https". Null and
        // every other value leave isHttp false and take the prefixing branch.
        var isHttp = false
        if (url == null) {
            isHttp = false
        } else if (url.startsWith("http")) {
            isHttp = true
        }

        if (isHttp) {
            if (view == null) {
                return
            }

            val imageLoader = view.context.imageLoader
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .build()

            imageLoader.enqueue(request)
        } else {
            if (view == null) {
                return
            }
            // For example, "/img/a.png" becomes xinweiUrl followed by "/img/a.png". The base is
            // read from the current environment on each bind.
            val url = AppEnvManager.env.xinweiUrl + url
            val imageLoader = view.context.imageLoader
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .build()

            imageLoader.enqueue(request)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["htmlText", "imageMatchParentWidth"])
    fun bindHtmlText(
        textView: HtmlTextView,
        htmlText: String?,
        imageMatchParentWidth: Boolean = false
    ) {
        // The sourceModifier applies the same prefixing rule to each img src in the HTML.
        // matchParentWidth is passed through to size those images.
        val imageGetter = HtmlImageGetter(textView, sourceModifier = {
            if (!it.startsWith("http")) AppEnvManager.env.xinweiUrl + it else it
        }, matchParentWidth = imageMatchParentWidth)
        textView.setHtml(htmlText ?: "", imageGetter)
    }


    @JvmStatic
    @BindingAdapter(value = ["htmlText", "imageMatchParentWidth"])
    fun bindHtmlTextNullable(
        textView: HtmlTextView,
        htmlText: String?,
        imageMatchParentWidth: Boolean? = false
    ) {
        // Images here go through GlideImageGetter, and a null width flag is treated as false.
        val imageGetter = GlideImageGetter(textView, imageMatchParentWidth?:false)
        textView.setHtml(htmlText ?: "", imageGetter)
    }

    @JvmStatic
    @BindingAdapter(value = ["imageHead"])
    fun bindHeadImage(view: ImageView?, userHead: String?) {
        if (view == null) {
            return
        }

        // UserSession turns the raw userHead value into an avatar URL before loading.
        val url = UserSession.getAvatarUrl(userHead)
        ImageLoader.loadAvatarImage(view, url)
    }

    @JvmStatic
    @BindingAdapter(value = ["backgroundRes"])
    @SuppressLint("ResourceType")
    fun bindBackgroundRes(view: TextView, @DrawableRes backgroundRes: Int) {
        // 0 is never a valid resource id, so binding 0 leaves the existing background in place.
        if (backgroundRes == 0) return
        view.setBackgroundResource(backgroundRes)
    }


    @JvmStatic
    @BindingAdapter(value = ["textColorRes"])
    @SuppressLint("ResourceType")
    fun bindTextColorRes(view: TextView, @ColorRes colorRes: Int) {
        if (colorRes == 0) return
        // colorRes is a resource id, not a color value, so it is first resolved to an ARGB int.
        val mColor = view.resources.getColor(colorRes)
        view.setTextColor(mColor)
    }

    @JvmStatic
    @BindingAdapter("textRes")
    @SuppressLint("ResourceType")
    fun bindTextRes(view: TextView, @StringRes textRes: Int) {
        if (textRes == 0) return
        view.setText(textRes)
    }
}
