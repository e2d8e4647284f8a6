/*
 * Holds one course section as read from JSON, and lets a recycler list show it as an expandable
 * group whose children are its items. Only the six constructor properties are parcelled and take
 * part in equals, hashCode and copy. The expand flag and group position live in the body, so they
 * reset to their defaults after a parcel round trip or a copy.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable

import recycler.ExpandableItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SectionModel(
    @Json(name = "id")
    val id: String?,
    @Json(name = "itemList")
    val itemList: List<Item>?,
    @Json(name = "sequence")
    val sequence: Int?,
    @Json(name = "theLevel")
    val theLevel: Int?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "wareType")
    val wareType: String?
) : Parcelable, ExpandableItem {

    /**
     * UI-only state. It is ignored by Moshi and lives outside the constructor, so it is never read
     * from or written to JSON.
     */
    @Json(ignore = true)
    override var itemExpand = false

    @Json(ignore = true)
    override var itemGroupPosition: Int = 0
        set(value) {
            field = value
        }

    // The stored value is kept, but reads always return the item list.
    @Json(ignore = true)
    override var itemSublist: List<Any>? = null
        get() = itemList
}
