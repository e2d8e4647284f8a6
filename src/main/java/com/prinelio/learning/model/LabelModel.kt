/*
 * Holds one label that Moshi parses through its generated adapter, and carries a mutable
 * isSelected flag, false by default, that implements ISelectItem.
 */
package com.prinelio.learning.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelModel(
    override var isSelected: Boolean = false,
    @Json(name = "id") val id: String,
    @Json(name = "isDefault") val isDefault: String,
    @Json(name = "labelName") val labelName: String,
    @Json(name = "orderNum") val orderNum: Int,
    @Json(name = "teachingClassId") val teachingClassId: String
) : ISelectItem {

    /**
     * Returns only labelName, so converting an item to a string gives its label text.
     */
    override fun toString(): String {
        return labelName
    }
}
