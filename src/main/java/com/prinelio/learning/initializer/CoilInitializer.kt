/*
 * Builds one Coil ImageLoader with a shared placeholder and error drawable, crossfade, the app's
 * own OkHttp client and an animated-image decoder chosen by API level, then installs it as Coil's
 * global loader.
 */
package com.prinelio.learning.initializer

import android.content.Context
import android.os.Build.VERSION.SDK_INT
import androidx.startup.Initializer
import com.prinelio.learning.R
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import logging.Logger

class CoilInitializer : Initializer<Any> {
    private fun initCoil(context: Context) {
        val builder = ImageLoader.Builder(context)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .crossfade(true)
            .okHttpClient(
               app.common.ImageLoader.buildClient()
            )
        val componentsBuilder = ComponentRegistry.Builder()
        // API 28 added the platform ImageDecoder, which ImageDecoderDecoder uses for animated
        // images. Older devices fall back to GifDecoder.
        if (SDK_INT >= 28) {
            componentsBuilder.add(ImageDecoderDecoder.Factory())
        } else {
            componentsBuilder.add(GifDecoder.Factory())
        }
        val imageLoader = builder
            .components(componentsBuilder.build())
            .build()
        // This must run before Coil's global loader is first requested, or Coil will have built a
        // default one without these settings.
        Coil.setImageLoader(imageLoader)
    }

    override fun create(context: Context): Any {
        Logger.log("初始化coil")
        initCoil(context)
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
