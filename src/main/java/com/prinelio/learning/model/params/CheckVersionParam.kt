package com.prinelio.learning.model.params

import com.prinelio.learning.common.AppInfo

/**
 * Defaults are evaluated per instance; versionCode carries the numeric app version as text.
 */
data class CheckVersionParam(
    val versionCode: String = AppInfo.version.code().toString(),
    val deviceType: Int = 1,
    val clientType: String = "0",
)
