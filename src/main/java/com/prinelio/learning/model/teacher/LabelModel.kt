/*
 * Holds one label read from JSON that can be both a selectable item and a wheel entry. The
 * isSelected flag is kept out of JSON, so parsed labels start unselected.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.ui.dialog.WheelItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelModel(
    @Json(ignore = true) override var isSelected: Boolean = false,
    @Json(name = "id") val id: String,
    @Json(name = "isDefault") val isDefault: String,
    @Json(name = "labelName") val labelName: String,
    @Json(name = "orderNum") val orderNum: Int,
    @Json(name = "teachingClassId") val teachingClassId: String
) : ISelectItem, WheelItem {
    /**
     * title is read from labelName on each access and holds no value of its own.
     */
    override val title: String get() = labelName
}
