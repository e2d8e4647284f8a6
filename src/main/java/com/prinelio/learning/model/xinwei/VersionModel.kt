/*
 * Immutable version-check result: two update flags plus a nested record describing the offered
 * release.
 */
package com.prinelio.learning.model.xinwei

data class VersionModel(
    val forceUpdate: Int,
    val info: Info,
    val newVersion: Boolean
) {
    data class Info(
        val client: String,
        val deviceType: Int,
        val downloadUrl: String,
        val versionCode: Int,
        val description: String
    )
}
