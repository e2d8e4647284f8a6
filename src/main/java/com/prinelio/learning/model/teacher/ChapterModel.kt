/*
 * Carries a chapter's id and name from JSON and exposes them to ILinkGroup as value and groupName,
 * while selection state and child groups are JSON-ignored and exist only in memory.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.ui.dialog.linkage.ILinkGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChapterModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(ignore = true)
    override var isSelected: Boolean = false,
    @Json(ignore = true)
    var childList: List<ILinkGroup> = emptyList(),
) : ILinkGroup {
    override val groupName: String
        get() = name
    override val value: String
        get() = id
    override val models: List<ILinkGroup>
        get() = childList

    override fun setModels(list: List<ILinkGroup>) {
        childList = list
    }

    /**
     * copy() keeps isSelected and reuses the same childList reference, so the copy shares its
     * children with the original rather than duplicating them.
     */
    override fun copyGroup(): ILinkGroup {
        return copy()
    }
}
