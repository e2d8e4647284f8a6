package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id and name are read or written as JSON. The ignored members keep their defaults after
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class Major(
    @Json(name = "id")
    override val id: String,
    @Json(name = "name")
    override val name: String,
    @Json(ignore = true)
    override var isSelected: Boolean = false,
    @Json(ignore = true)
    override var parentName: String? = null,
) : IMultiMenuData {
    // Not a constructor default: Gson, the app's converter, builds models without running the
    // constructor, so the children are read through the JSON list until set.
    @Transient private var children: List<IMultiMenuData>? = null
    override var childList: List<IMultiMenuData>
        get() = children ?: emptyList()
        set(value) { children = value }
}
