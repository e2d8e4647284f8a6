/*
 * A chapter parsed by Moshi and passed in Parcels, which also acts as a group row of an expandable
 * list whose children are its sections.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import recycler.ExpandableItem

/**
 * A syllabus chapter; expanding it shows its sections.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Chapter(
    @Json(name = "id") val id: String?,
    @Json(name = "lockEndDate") val lockEndDate: String?,
    @Json(name = "lockStartDate") val lockStartDate: String?,
    @Json(name = "lockedIsExpire") val lockedIsExpire: Int?,
    @Json(name = "sectionList") val sectionList: List<SectionModel>?,
    @Json(name = "sequence") val sequence: Int?,
    @Json(name = "theLevel") val theLevel: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "wareType") val wareType: String?
) : Parcelable, ExpandableItem {
    /**
     * Ignored by Moshi and declared outside the constructor, so Parcelize does not carry this or
     * the two fields below; they reset after unparcelling.
     */
    @Json(ignore = true)
    override var itemExpand = false

    @Json(ignore = true)
    override var itemGroupPosition: Int = 0

    /**
     * The getter always returns sectionList, so a value assigned here is stored but never read
     * back.
     */
    @Json(ignore = true)
    override var itemSublist: List<Any>? = null
        get() = sectionList

    /** Opens this chapter in the catalogue. */
    fun setFirstItemExpand() {
        itemExpand = true
    }
}
