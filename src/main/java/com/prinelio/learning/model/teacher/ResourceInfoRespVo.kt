/*
 * Holds one resource record as nine nullable strings, read from and written to JSON by
 * ResourceInfoRespVoJsonAdapter and passed between Android components as a Parcelable.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Every field is nullable, so a missing JSON key leaves null rather than failing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ResourceInfoRespVo(
    @Json(name = "createName") val createName: String?,
    @Json(name = "fileSuffix") val fileSuffix: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "path") val path: String?,
    @Json(name = "size") val size: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "updateTime") val updateTime: String?,
    @Json(name = "useCount") val useCount: String?
) : Parcelable {
}
