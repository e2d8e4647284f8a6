/*
 * Holds three optional ids named for a chapter, an item and a section. Instances are read from
 * JSON and can be passed in Android parcels through @Parcelize.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LastRecord (
    /**
     * 章节id
     */
    @Json(name = "lastChapterId") val lastChapterId: String?,
    /**
     * 讲id
     */
    @Json(name = "lastItemId") val lastItemId: String?,
    /**
     * 节id
     */
    @Json(name = "lastSectionId") val lastSectionId: String?
) : Parcelable
