/*
 * Binds carousel items to banner image slots: each bind loads the item's image URL into the
 * holder's ImageView through Coil's shared loader, then sets or clears a click listener depending
 * on whether the item has a nonblank link. Clicks go to one shared handler, which routes course
 * links to the course detail screen and every other link to a web screen.
 */
package com.prinelio.learning.ui.home

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.common2.ActivityStack
import coil.imageLoader
import coil.request.ImageRequest
import com.prinelio.learning.model.xinwei.Carousel
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.prinelio.learning.ui.web.WebComposeActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import logging.Logger

@StabilityInferred(parameters = 0)
class HomeBannerAdapter(data :List<Carousel>) : BannerImageAdapter<Carousel>(data) {
    override fun onBindView(holder: BannerImageHolder?, data: Carousel?, position: Int, size: Int) {
        holder?.imageView?.let { imageView ->
            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(data?.imgUrl)
                    .target(imageView)
                    .build()
            )
        }
        val webUrl = data?.imgLink
        // The listener is cleared when there is no link so that a reused holder does not keep the
        // click handler of an earlier item.
        if (!webUrl.isNullOrBlank()) holder?.imageView?.setOnClickListener { view ->
            onBannerClick(data, view)
        } else holder?.imageView?.setOnClickListener(null)
    }

    companion object {
        private fun onBannerClick(item: Carousel?, view: View) {
            // Any failure here is logged and swallowed, including a null item or link, or a course
            // link with too few segments.
            try {
                val imgLink = item!!.imgLink!!
                if (imgLink.contains("/#/home/course/")) {
                    /// 跳转课程
                    val split = imgLink.split("/")
                    // Takes the second-to-last path segment, so a link ending in
                    // "/#/home/course/42/info" yields "42".
                    val courseId = split[split.size - 2]
                    val currentActivity = ActivityStack.currentActivity
                    // The course screen is started from the current activity, and the click does
                    // nothing when there is no current activity.
                    if (currentActivity != null) {
                        CourseDetailActivity.start(currentActivity, courseId)
                    }
                } else {
                    WebComposeActivity.start(view.context, imgLink)
                }
            } catch (e: Throwable) {
                Logger.e(e, "点击banner出错")
                e.printStackTrace()
            }
        }
    }
}
