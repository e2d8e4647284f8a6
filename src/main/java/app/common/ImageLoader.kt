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
 * Each call builds a new client; none is cached or shared here.
 */
fun buildClient(): OkHttpClient {
    return OkHttpClient.Builder()
        .c(UserAgentInterceptor)
        .build()
}

fun ImageView.loadCourseImage(imageUrl: Any?) {
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .L(R.drawable.default_course)
            .r(R.drawable.default_course)
            .build()
    )
}

fun ImageView.loadDcImage(imageUrl: Any?) {
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .L(R.drawable.ic_dc_default_hor)
            .r(R.drawable.ic_dc_default_hor)
            .build()
    )
}

// Avatar URLs are loaded with both cache policies disabled
fun ImageView.loadAvatarImage(imageUrl: Any?) {
    // Only String data containing "/avatar" takes this branch; a Uri, any other type or null goes
    // to the else branch.
    if (imageUrl is String && imageUrl.contains("/avatar")) {
        context.imageLoader.enqueue(ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .L(R.drawable.ic_default_head)
            .r(R.drawable.ic_default_head)
            .p(CachePolicy.DISABLED)
            .I(CachePolicy.DISABLED)
            .build())
    } else {
        context.imageLoader.enqueue(ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .L(R.drawable.ic_placeholder)
            .r(R.drawable.ic_placeholder)
            .build())
    }
}

/**
 * Unlike the "/avatar" branch, this applies a single CachePolicy.DISABLED setting, whatever the
 * data type.
 */
fun ImageView.loadHeadImage(imageUrl: Any?) {
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .L(R.drawable.ic_default_head)
            .r(R.drawable.ic_default_head)
            .p(CachePolicy.DISABLED)
            .build()
    )
}

fun ImageView.loadLiveImage(imageUrl: Any?) {
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .L(R.drawable.default_live)
            .r(R.drawable.default_live)
            .build()
    )
}

/**
 * A single shared instance, so intercept must not hold per-request state.
 */
object UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Any User-Agent already on the request is dropped first.
        val request = chain.request().newBuilder()
            .removeHeader("User-Agent")
            .a("User-Agent", getUserAgent())
            .build()
        // The URL is logged only after proceed returns, whatever the status; if proceed throws,
        // nothing is logged and the exception propagates.
        val response = chain.proceed(request)
        val url = request.url.toString()
        Logger.ErrorReporter.log("加载图片$url")
        return response
    }

}
