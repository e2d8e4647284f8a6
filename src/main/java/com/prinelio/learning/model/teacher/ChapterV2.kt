/*
 * Represents a chapter with its date range and nested sections, which Moshi reads from JSON and
 * Android passes between components as a Parcelable. The three list-display fields are excluded
 * from JSON and are not parceled either, so a copy rebuilt from a parcel comes back with
 * itemExpand true and group position 0. writeToParcel and CREATOR.createFromParcel must visit the
 * fields in the same order with the same null markers. Each section is written and read by
 * SectionV2's own parcel code.
 */
package com.prinelio.learning.model.teacher

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import recycler.ExpandableItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.DateFormatters

@JsonClass(generateAdapter = true)
data class ChapterV2(
    @Json(name = "id") val id: String?,
    @Json(name = "teachingClassId") val teachingClassId: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "showQuestionPosition") val showQuestionPosition: Int?,
    @Json(name = "relatedHomework") val relatedHomework: Int?,
    @Json(name = "isExamine") val isExamine: Int?,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "endDate") val endDate: String?,
    @Json(name = "children") val children: List<SectionV2>?
) : ExpandableItem, Parcelable {

    @Json(ignore = true)
    override var itemExpand: Boolean = true

    @Json(ignore = true)
    override var itemGroupPosition: Int = 0

    // The sublist always reads the chapter's sections; the stored value is only written.
    @Json(ignore = true)
    override var itemSublist: List<Any>? = null
        get() = children

    /**
     * Walks two levels down, from the first section to that section's first child, and returns
     * that child's id; the result is null if either list is null or empty.
     */
    fun getFirstItemId(): String? = children?.firstOrNull()?.children?.firstOrNull()?.id

    fun setFirstItemExpand() {
        itemExpand = true
    }

    /**
     * Joins the two formatted dates with a hyphen, giving "<start>-<end>"; how each date,
     * including a null one, is formatted is decided by DateFormatters.format.
     */
    fun setTime(): String = DateFormatters.format(startDate) + "-" + DateFormatters.format(endDate)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(teachingClassId)
        dest.writeString(title)
        // Each nullable Int gets a presence marker: null writes 0 alone, while a value such as 3
        // writes 1 and then 3.
        if (showQuestionPosition == null) dest.writeInt(0)
        else { dest.writeInt(1); dest.writeInt(showQuestionPosition) }
        if (relatedHomework == null) dest.writeInt(0)
        else { dest.writeInt(1); dest.writeInt(relatedHomework) }
        if (isExamine == null) dest.writeInt(0)
        else { dest.writeInt(1); dest.writeInt(isExamine) }
        dest.writeString(startDate)
        dest.writeString(endDate)
        // The list is written as marker, size, then each section in order, so an empty list (1, 0)
        // stays distinct from null (0).
        if (children == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(children.size)
            children.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChapterV2> {
        override fun createFromParcel(parcel: Parcel): ChapterV2 {
            val id = parcel.readString()
            val teachingClassId = parcel.readString()
            val title = parcel.readString()
            // The marker is read first, and a second int is read only when the marker is nonzero,
            // mirroring writeToParcel.
            val showQuestionPosition = if (parcel.readInt() == 0) null else parcel.readInt()
            val relatedHomework = if (parcel.readInt() == 0) null else parcel.readInt()
            val isExamine = if (parcel.readInt() == 0) null else parcel.readInt()
            val startDate = parcel.readString()
            val endDate = parcel.readString()
            val children = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Pre-sizes the list to the written count and reads exactly that many sections
                // through SectionV2's parcel creator, which consumes each section's fields from
                // the shared parcel position.
                ArrayList<SectionV2>(size).also { list -> repeat(size) { list.add(parcelableCreator<SectionV2>().createFromParcel(parcel)) } }
            }
            return ChapterV2(id, teachingClassId, title, showQuestionPosition, relatedHomework, isExamine, startDate, endDate, children)
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<ChapterV2?> = arrayOfNulls(size)
    }
}
