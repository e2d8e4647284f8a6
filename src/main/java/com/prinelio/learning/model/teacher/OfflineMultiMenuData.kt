/*
 * Menu entry for IMultiMenuData whose fields all have defaults, so it can be built with no
 * arguments.
 */
package com.prinelio.learning.model.teacher

data class OfflineMultiMenuData(
    override var childList: List<IMultiMenuData> = listOf<IMultiMenuData>(),
    override val id: String? = "",
    override val name: String = "线下课程",
    override var isSelected: Boolean = false,
    override var parentName: String? = null
) : IMultiMenuData
