package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SchoolModel(
    @Json(name = "collegeList")
    val collegeList: List<College>,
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
        get() = children ?: collegeList
        set(value) { children = value }
}
