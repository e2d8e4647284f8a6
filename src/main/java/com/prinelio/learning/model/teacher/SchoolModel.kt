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
    override var childList: List<IMultiMenuData> = collegeList,
    @Json(ignore = true)
    override var isSelected: Boolean = false,
    @Json(ignore = true)
    override var parentName: String? = null,
) : IMultiMenuData
