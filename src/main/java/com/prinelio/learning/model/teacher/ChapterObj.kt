/*
 * Bundles a nullable chapter list with homework configuration and the already-selected chapter
 * info. It also acts as the top ILinkGroup, labelled with a fixed group name, whose children are
 * the chapter entries.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.prinelio.learning.ui.dialog.linkage.ILinkGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChapterObj(
    @Json(name = "chapterDataList")
    val chapterDataList: List<ChapterData>?,
    // 作业配置
    @Json(name = "homeworkConfig")
    val homeworkConfig: HomeworkConfig?,
    // 已选的章节信息
    @Json(name = "chapterSectionItem")
    val chapterSectionItem: ChapterSelectedItem?,
    // 是否被选择
    @Json(ignore = true)
    override var isSelected: Boolean = false,
) : Parcelable, ILinkGroup {

    override val groupName: String
        get() = "章"

    /**
     * A missing list yields no children instead of null. Returning it as List<ILinkGroup> requires
     * ChapterData to be an ILinkGroup.
     */
    override val models: List<ILinkGroup>
        get() = chapterDataList ?: emptyList()

    override fun copyGroup(): ILinkGroup {
        return copy()
    }

}
