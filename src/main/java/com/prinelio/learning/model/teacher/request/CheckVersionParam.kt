package com.prinelio.learning.model.teacher.request

import com.prinelio.learning.BuildConfig
import com.squareup.moshi.JsonClass

/**
 * Defaults are computed per instance, so an omitted versionCode comes from BuildConfig.VERSION_CODE
 * at construction.
 */
@JsonClass(generateAdapter = true)
data class CheckVersionParam(
    val versionCode: String = BuildConfig.VERSION_CODE.toString(),
    val deviceType: Int = 1,
    val clientType: String = "1"
)
