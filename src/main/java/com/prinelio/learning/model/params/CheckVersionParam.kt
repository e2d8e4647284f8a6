/*
 * Holds version-check parameters, defaulting versionCode to this build's code as text.
 */
package com.prinelio.learning.model.params

import com.prinelio.learning.BuildConfig

/**
 * Every field has a default, so CheckVersionParam() needs no arguments.
 */
data class CheckVersionParam(
    val versionCode: String = BuildConfig.VERSION_CODE.toString(),
    val deviceType: Int = 1,
    val clientType: String = "0",
)
