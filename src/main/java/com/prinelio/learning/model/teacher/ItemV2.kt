/*
 * Holds one item's JSON fields as nullable properties, which Moshi maps by the names given in
 * @Json. It adds expand state for an expandable list, and that state is kept out of JSON.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable

import recycler.ExpandableItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import util.DateFormatters

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ItemV2(
        @Json(name = "content")
        val content: String?,
        @Json(name = "duration")
        val duration: Int?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "isExamine")
        val isExamine: Int?,
        @Json(name = "launch")
        val launch: String?,
        @Json(name = "relatedHomework")
        val relatedHomework: Int?,
        @Json(name = "resourceId")
        val resourceId: String?,
        @Json(name = "resourceType")
        val resourceType: Int?,
        @Json(name = "showQuestionPosition")
        val showQuestionPosition: Int?,
        @Json(name = "snapUrl")
        val snapUrl: String?,
        @Json(name = "teachingClassId")
        val teachingClassId: String?,
        @Json(name = "title")
        val title: String?
) : ExpandableItem, Parcelable {
    /**
     * These properties are declared in the body, so neither Moshi nor Parcelize carries them: a
     * parsed or unparceled item starts expanded, at group position 0, with no sublist.
     */
    @Json(ignore = true)
    override var itemExpand: Boolean = true

    @Json(ignore = true)
    override var itemGroupPosition: Int = 0

    @Json(ignore = true)
    override var itemSublist: List<Any>? = null

    /**
     * Returns null when duration is null; otherwise the formatting is left to DateFormatters.
     */
    fun videoTime(): String? = duration?.let { DateFormatters.formatDuration(it) }
}
