/*
 * Loads images into ImageView instances through Coil and builds an OkHttp client that rewrites the
 * User-Agent of its requests. Each extension function enqueues one asynchronous request on the
 * context's shared image loader. The image goes to the view, and a per-kind drawable shows while
 * loading and on error. The avatar and head loaders also change caching. The ImageLoader object
 * gives the same loaders to callers that pass the view as an argument. UserAgentInterceptor sets
 * the header on each request and logs each URL after the call returns.
 */
package app.common

import android.widget.ImageView
import logging.Logger
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.prinelio.learning.R
import com.prinelio.learning.network.getUserAgent
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Each call builds a new client; it does not reuse an instance.
 */
fun buildClient(): OkHttpClient {
    return OkHttpClient.Builder()
        .addInterceptor(UserAgentInterceptor)
        .build()
}

fun ImageView.loadCourseImage(imageUrl: Any?) {
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .placeholder(R.drawable.default_course)
            .error(R.drawable.default_course)
            .build()
    )
}

fun ImageView.loadDcImage(imageUrl: Any?) {
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .placeholder(R.drawable.ic_dc_default_hor)
            .error(R.drawable.ic_dc_default_hor)
            .build()
    )
}

// Avatar URLs are loaded with both cache policies disabled
fun ImageView.loadAvatarImage(imageUrl: Any?) {
    // Only a String containing "/avatar" skips both the memory and the disk cache, so it is
    // fetched again on every load. For example, ".../avatar/12.png" gets ic_default_head with no
    // caching, while a URL without that segment, or a non-String such as a Uri, gets
    // ic_placeholder and Coil's default caching.
    if (imageUrl is String && imageUrl.contains("/avatar")) {
        context.imageLoader.enqueue(ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .placeholder(R.drawable.ic_default_head)
            .error(R.drawable.ic_default_head)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .build())
    } else {
        context.imageLoader.enqueue(ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .build())
    }
}

/**
 * Only the memory cache is disabled; the disk cache keeps its default, unlike the avatar branch
 * above.
 */
fun ImageView.loadHeadImage(imageUrl: Any?) {
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .placeholder(R.drawable.ic_default_head)
            .error(R.drawable.ic_default_head)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .build()
    )
}

fun ImageView.loadLiveImage(imageUrl: Any?) {
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .placeholder(R.drawable.default_live)
            .error(R.drawable.default_live)
            .build()
    )
}

/** The loaders above, for callers that pass the view. */
object ImageLoader {
    /**
     * The package qualifier is needed; an unqualified buildClient() here would resolve to this
     * member and recurse forever.
     */
    fun buildClient() = app.common.buildClient()
    /**
     * This is the plain loader, with ic_placeholder and default caching, and it has no
     * extension-function counterpart.
     */
    fun load(imageView: ImageView, imageUrl: Any?) {
        imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(imageUrl)
                .target(imageView)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .build()
        )
    }
    /**
     * These wrappers only forward, so their placeholders and cache rules are those of the
     * extension functions.
     */
    fun loadCourseImage(imageView: ImageView, imageUrl: Any?) = imageView.loadCourseImage(imageUrl)
    fun loadDcImage(imageView: ImageView, imageUrl: Any?) = imageView.loadDcImage(imageUrl)
    fun loadAvatarImage(imageView: ImageView, imageUrl: Any?) = imageView.loadAvatarImage(imageUrl)
    fun loadHeadImage(imageView: ImageView, imageUrl: Any?) = imageView.loadHeadImage(imageUrl)
    fun loadLiveImage(imageView: ImageView, imageUrl: Any?) = imageView.loadLiveImage(imageUrl)
}

object UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The old header is removed first because addHeader appends, and would otherwise leave two
        // User-Agent values.
        val request = chain.request().newBuilder()
            .removeHeader("User-Agent")
            .addHeader("User-Agent", getUserAgent())
            .build()
        // Logging comes after proceed, so a call that throws is never logged, and the URL logged
        // is the rewritten request's.
        val response = chain.proceed(request)
        val url = request.url.toString()
        Logger.ErrorReporter.log("加载图片$url")
        return response
    }

}
