package app.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    /**
     * 全局使用的 Gson 实例
     */
    val gson: Gson = GsonBuilder()
        .serializeNulls()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    /** The same instance, for the network code that names it so. */
    val networkGson: Gson get() = gson
}

/**
 * 6 * 60 = 360 seconds, that is six minutes.
 */
const val CACHE_DURATION_SECONDS = 6L * 60
