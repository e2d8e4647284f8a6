/*
 * Binds each banner entry, treated as an image source, into the banner's image view by enqueueing
 * an asynchronous Coil load that shows a default intro drawable until the image arrives.
 */
package com.prinelio.learning.ui.live

import coil.imageLoader
import coil.request.ImageRequest
import com.prinelio.learning.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class LiveIntroBannerAdapter     constructor(data: List<String>) :
        BannerImageAdapter<String>(data) {

    /**
     * Does nothing when the holder or its image view is null.
     */
    override fun onBindView(holder: BannerImageHolder?, data: String, position: Int, size: Int) {
        holder?.imageView?.let {
            it.context.imageLoader.enqueue(
                ImageRequest.Builder(it.context)
                    .data(data)
                    .target(it)
                    .placeholder(R.drawable.ic_live_intro_default)
                    .build()
            )
        }
    }

}
