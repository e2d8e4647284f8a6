/*
 * Carries an attachment's name, type and url, each nullable and mapped from JSON keys of the same
 * names.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AttachmentDto(
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "url") val url: String?
): Parcelable {}
