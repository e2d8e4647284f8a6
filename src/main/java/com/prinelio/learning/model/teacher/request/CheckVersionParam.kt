package com.prinelio.learning.model.teacher.request

import com.prinelio.learning.common.AppInfo
import com.squareup.moshi.JsonClass

/**
 * Defaults are computed per instance, so an omitted versionCode comes from AppInfo.versionCode()
 * at construction.
 */
@JsonClass(generateAdapter = true)
data class CheckVersionParam(
    val versionCode: String = AppInfo.versionCode().toString(),
    val deviceType: Int = 1,
    val clientType: String = "1"
)
