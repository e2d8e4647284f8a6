/*
 * The data class holds one section record, parsed from JSON by a generated Moshi adapter and
 * passed between Android components as a Parcelable. It also backs an expandable list row, and its
 * body fields are marked @Json(ignore = true). They sit outside the primary constructor, so
 * parcelling and data-class equality both skip them, and they return to their defaults after
 * unparcelling.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import recycler.ExpandableItem

import util.DateFormatters

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SectionV2(
    @Json(name = "children")
    val children: List<ItemV2>?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "isExamine")
    val isExamine: Int?,

    @Json(name = "rateEnum")
    val rateEnum: String?,
    @Json(name = "relatedHomework")
    val relatedHomework: Int?,
    @Json(name = "showQuestionPosition")
    val showQuestionPosition: Int?,

    @Json(name = "doDuration")
    val doDuration: Int?,
    @Json(name = "duration")
    val duration: Int?,
    @Json(name = "teachingClassId")
    val teachingClassId: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "launch")
    val launch: String?,
    @Json(name = "resourceId")
    val resourceId: String?,
    @Json(name = "content")
    val content: String?,
    @Json(name = "resourceType")
    val resourceType: Int?,
) : ExpandableItem, Parcelable {

    /**
     * Starts expanded; this UI state is never written to JSON or to the parcel.
     */
    @Json(ignore = true)
    override var itemExpand = true

    // The sublist is always read from children; an assigned value is stored but not returned.
    @Json(ignore = true)
    override var itemSublist: List<Any>? = null
        get() = children

    /**
     * Defaults to 0 and is likewise not part of the JSON, the parcel or copy().
     */
    @Json(ignore = true)
    override var itemGroupPosition = 0

    /**
     * Returns null when duration is null, and otherwise whatever DateFormatters.formatDuration
     * gives for that number.
     */
    fun videoTime() = duration?.let { DateFormatters.formatDuration(it) }

}
