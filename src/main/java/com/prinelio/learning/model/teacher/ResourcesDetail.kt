package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import recycler.ExpandableItem

//此类为学习资源中的章节和节
@JsonClass(generateAdapter = true)
data class ResourcesDetail(
    @Json(name = "chapterTitle")
    val chapterTitle: String,
    @Json(name = "sectionList")
    val sectionList: List<Section>
) : ExpandableItem {
    /**
     * Starts as the same list as sectionList via init, so expand or collapse code sees the
     * sections by default.
     */
    override var itemSublist: List<Any>? = null

    init {
        itemSublist = sectionList
    }

    override var itemExpand: Boolean = false
    override var itemGroupPosition: Int = 0
}
