/*
 * A menu entry that starts out selected, with no children, an empty-string id and a fixed name.
 */
package com.prinelio.learning.model.teacher

data class MixMultiMenuData(
    override var childList: List<IMultiMenuData> = emptyList(),
    override val id: String? = "",
    override val name: String = "混合课程",
    override var isSelected: Boolean = true,
    override var parentName: String? = null,
) : IMultiMenuData
