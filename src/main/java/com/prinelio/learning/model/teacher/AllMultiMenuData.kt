/*
 * Menu entry that starts selected, with an empty id and child list, no parent and a fixed default
 * name.
 */
package com.prinelio.learning.model.teacher

data class AllMultiMenuData(
    override var childList: List<IMultiMenuData> = listOf(),
    override val id: String = "",
    override val name: String = "全部",
    override var isSelected: Boolean = true,
    override var parentName: String? = null
) : IMultiMenuData {
    /**
     * Quotes id and name, unlike the default data class text.
     */
    override fun toString(): String =
        "AllMultiMenuData(childList=$childList, id='$id', name='$name', isSelected=$isSelected, parentName=$parentName)"
}
