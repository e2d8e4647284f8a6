/*
 * Holds one lore info entry with its per-type question counts and serves it as a leaf node of an
 * ILinkGroup tree. In that tree, groupName shows loreInfoName and value carries loreInfoId.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.ui.dialog.linkage.ILinkGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LoreInfoModel(
    @Json(name = "danxuanNum")
    val danxuanNum: Int,
    @Json(name = "duoxuanNum")
    val duoxuanNum: Int,
    @Json(name = "loreInfoId")
    val loreInfoId: String,
    @Json(name = "loreInfoName")
    val loreInfoName: String,
    @Json(name = "panduanNum")
    val panduanNum: Int,
    @Json(name = "wendaNum")
    val wendaNum: Int,//问答题目数量
    @Json(ignore = true)
    override var isSelected: Boolean = false,
) : ILinkGroup {
    override val groupName: String
        get() = loreInfoName

    override val value: String
        get() = loreInfoId

    /**
     * A lore info is a leaf: always an empty list.
     */
    override val models: List<ILinkGroup>
        get() = emptyList()

    /**
     * The data-class copy carries every constructor field, isSelected included, so the copy starts
     * in the same selection state.
     */
    override fun copyGroup(): ILinkGroup = copy()

    /**
     * Only loreInfoId and loreInfoName count. Two entries that differ only in their counts or
     * isSelected are equal and collapse together in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as LoreInfoModel
        if (loreInfoId != other.loreInfoId) return false
        if (loreInfoName != other.loreInfoName) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 × hash(loreInfoId) + hash(loreInfoName), which matches the two fields
        // equals compares.
        var result = loreInfoId.hashCode()
        result = 31 * result + loreInfoName.hashCode()
        return result
    }
}
