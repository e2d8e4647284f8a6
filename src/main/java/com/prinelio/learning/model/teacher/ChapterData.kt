/*
 * Holds a chapter with its sections, read from JSON and passed between Android components as a
 * Parcelable. Through ILinkGroup, a chapter acts as a group whose children are its sections, and a
 * section acts as a leaf.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable

import com.prinelio.learning.ui.dialog.linkage.ILinkGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * isSelected is excluded from JSON and defaults to false. Selection therefore lives only in memory
 * and in parcels, never in the JSON form.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ChapterData(
    @Json(name = "childList")
    val childList: List<Section>,
    @Json(name = "id")
    val id: String,
    @Json(name = "parentId")
    val parentId: String,
    @Json(name = "sequence")
    val sequence: String,
    @Json(name = "theLevel")
    val theLevel: String,
    @Json(name = "title")
    val title: String,
    @Json(ignore = true)
    override var isSelected: Boolean = false
) : Parcelable, ILinkGroup {

    override val groupName: String get() = "节"
    override val value: String get() = title
    /**
     * The sections become the group's children. A List<Section> fits List<ILinkGroup> because List
     * is covariant.
     */
    override val models: List<ILinkGroup> get() = childList
    /**
     * copy() keeps the current isSelected along with every other field. It shares the same section
     * list rather than copying it, because a data-class copy is shallow.
     */
    override fun copyGroup(): ILinkGroup = copy()


    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Section(
        @Json(name = "id")
        val id: String,
        @Json(name = "parentId")
        val parentId: String,
        @Json(name = "sequence")
        val sequence: String,
        @Json(name = "theLevel")
        val theLevel: String,
        @Json(name = "title")
        val title: String,
        @Json(ignore = true)
        override var isSelected: Boolean = false
    ) : Parcelable, ILinkGroup {

        override val groupName: String get() = ""
        override val value: String get() = title
        // A section has no children, so it ends the hierarchy. Its groupName is empty, unlike the
        // chapter's fixed label.
        override val models: List<ILinkGroup> get() = emptyList()

        override fun copyGroup(): ILinkGroup = copy()
    }

}
