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
     * Read as sectionList until set. Not set in init: Gson, the app's converter, builds models
     * without running the constructor.
     */
    override var itemSublist: List<Any>? = null
        get() = field ?: sectionList

    override var itemExpand: Boolean = false
    override var itemGroupPosition: Int = 0
}
