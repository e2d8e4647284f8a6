/*
 * Describes a dictionary payload holding two optional lists, house types and link mac types, where
 * each entry is an id and name pair that can be shown as a WheelItem through its title.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.ui.dialog.WheelItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveDictModel(
    @Json(name = "houseTypeList")
    val houseTypeList: List<HouseType>?,
    @Json(name = "linkMacTypeList")
    val linkMacTypeList: List<LinkMacType>?
) {
    @JsonClass(generateAdapter = true)
    data class HouseType(
        @Json(name = "id")
        val id: String?,
        @Json(name = "name")
        val name: String?
    ) : WheelItem {
        /**
         * A null name gives an empty title, so the entry still appears in a wheel, only blank.
         */
        override val title: String
            get() = name ?: ""
    }

    @JsonClass(generateAdapter = true)
    data class LinkMacType(
        @Json(name = "id")
        val id: String?,
        @Json(name = "name")
        val name: String?
    ) : WheelItem {
        override val title: String
            get() = name ?: ""
    }
}
