/*
 * Models a discussion chapter as a leaf MenuItem2 with mutable selection and parent-name state.
 */
package com.prinelio.learning.model

import androidx.compose.runtime.internal.StabilityInferred
import menu.MenuItem2

@StabilityInferred(parameters = 0)
data class DiscussChapterModel(
    val coursewareId: String,
    override val id: String?,
    override val name: String
) : MenuItem2 {

    // 章节没有子项，读取时总是返回空列表
    override var childList: List<MenuItem2>? = null
        get() = emptyList()
    /**
     * Starts unselected. Like parentName, it is outside data-class equality.
     */
    override var isSelected: Boolean = false
    override var parentName: String? = null
}
