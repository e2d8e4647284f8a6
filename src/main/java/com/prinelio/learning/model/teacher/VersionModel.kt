/*
 * Holds a version check reply: an Int update flag, a Boolean newness flag, and optional release
 * details in the nested Info.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionModel(
    val forceUpdate: Int,
    val info: Info?,
    val newVersion: Boolean
) {
    @JsonClass(generateAdapter = true)
    data class Info(
        val client: String,
        val deviceType: Int,
        val downloadUrl: String,
        val versionCode: Int,
        val description: String
    )
}
