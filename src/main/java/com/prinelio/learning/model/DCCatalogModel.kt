/*
 * Holds one catalog category that Gson maps from the JSON keys given in @SerializedName. It is
 * exposed as a MenuItem2, whose name reads categoryName or an empty string when that is null.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName
import menu.MenuItem2

data class DCCatalogModel(

    @SerializedName("associatedCourse")
    val associatedCourse: String?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("categoryType")
    val categoryType: Int?,
    @SerializedName("id")
    override val id: String?,
    @SerializedName("pid")
    val pid: String?,
    @SerializedName("sort")
    val sort: String?,
    @SerializedName("visibleType")
    val visibleType: String?
):MenuItem2{
    override val name: String get() = categoryName?:""
    /**
     * Selection, parentName and childList are not mapped from JSON and are mutable.
     */
    override var isSelected: Boolean= false

    override var parentName: String?=null
    override var childList: List<MenuItem2>? =null

}
