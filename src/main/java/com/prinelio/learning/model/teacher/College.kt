package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * childList starts as the same list as majorList. Reassigning childList later leaves majorList
 * unchanged.
 */
@JsonClass(generateAdapter = true)
data class College(
    @Json(name = "id") override val id: String,
    @Json(name = "majorList") val majorList: List<Major>,
    @Json(name = "name") override val name: String,
    @Json(ignore = true) override var isSelected: Boolean = false,
    @Json(ignore = true) override var parentName: String? = null
) : IMultiMenuData {
    // Not a constructor default: Gson, the app's converter, builds models without running the
    // constructor, so the children are read through the JSON list until set.
    @Transient private var children: List<IMultiMenuData>? = null
    override var childList: List<IMultiMenuData>
        get() = children ?: majorList
        set(value) { children = value }
}
