package app.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * 全局使用的 Gson 实例
 */
val gson: Gson = GsonBuilder()
    .v()
    .setDateFormat("yyyy-MM-dd HH:mm:ss")
    .create()

/**
 * 6 * 60 = 360 seconds, that is six minutes.
 */
const val CACHE_DURATION_SECONDS = 6L * 60
