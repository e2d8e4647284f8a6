package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName
import menu.MenuItem2

/**
 * KCP资料目录列表
 */
data class KCPCategoryModel(
    @SerializedName("eventNum") val eventNum: Int,
    @SerializedName("sort") val sort: Int,
    @SerializedName("childList") val list: List<KCPCategoryModel>?,
    @SerializedName("type") val type: Int,
    override val id: String?,
    override val name: String,
    override var isSelected: Boolean,
    override var parentName: String?
) : MenuItem2 {

    // Children are always a fresh copy of list; assigned values are stored but not returned
    @Transient
    override var childList: List<MenuItem2>? = emptyList()
        get() = list?.toMutableList() ?: ArrayList()
}
