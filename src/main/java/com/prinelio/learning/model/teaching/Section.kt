/*
 * A parcelable course section that plugs into an expandable list, where the position and expansion
 * state live only in memory and the shown sublist is the section's items.
 */
package com.prinelio.learning.model.teaching

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import recycler.ExpandableItem

@Parcelize
data class Section(
    val id: String?,
    val itemList: List<Item>?,
    val sequence: Int?,
    val theLevel: Int?,
    val title: String?,
    val wareType: String?,
) : ExpandableItem, Parcelable {
    /**
     * Not parcelled, so it returns to 0 after restoring.
     */
    @IgnoredOnParcel
    override var itemGroupPosition: Int = 0

    // Reads always come from itemList; written values are only stored
    @IgnoredOnParcel
    override var itemSublist: List<Any>? = null
        get() = itemList
        set(value) {
            field = value
        }
    @IgnoredOnParcel
    override var itemExpand: Boolean = false
    /**
     * Items where isLearned() is true; a null itemList gives 0.
     */
    val learnedItemSize: Int
        get() = itemList?.count { it.isLearned() } ?: 0
}
