/*
 * Models one courseware directory chapter parsed from JSON by the serialized names, and exposes it
 * as an ExpandableItem whose children are its sections.
 */
package com.prinelio.learning.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import recycler.ExpandableItem

/**
 * 课件目录章节model
 */
@StabilityInferred(parameters = 0)
data class DirectoryModel(
    @SerializedName("coursewareId") val coursewareId: String,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("sectionList") val sectionList: List<DirectoryChildModel>?,
    @SerializedName("type") val type: Int
) : ExpandableItem {
    /**
     * 是否展开标志位。
     */
    override var itemExpand = false

    // 子列表始终取自 sectionList，写入的值不生效
    override var itemSublist: List<Any>? = null
        get() = sectionList
        set(value) {
            // When the JSON has no sectionList, itemSublist reads null. Properties declared in the
            // class body, unlike constructor ones, are left out of the data-class equals, hashCode
            // and copy.
            field = sectionList
        }
    override var itemGroupPosition = 0
}
