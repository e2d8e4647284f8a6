/*
 * Describes one resource by size, name, type and two URLs, all nullable, read and written as JSON
 * through ResourceModelJsonAdapter and passed as a Parcelable.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@JsonClass(generateAdapter = true)
@Parcelize
data class ResourceModel(
    @Json(name = "fileSize") val fileSize: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "reviewUrl") val reviewUrl: String?,
    @Json(name = "sourceUrl") val sourceUrl: String?,
    @Json(name = "type") val type: String?
) : Parcelable
