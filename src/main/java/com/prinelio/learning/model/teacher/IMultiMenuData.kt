package com.prinelio.learning.model.teacher

/**
 * A node in a menu tree. The child list is never null, so a leaf holds an empty list. The parent
 * name is nullable, so a top-level node can leave it unset.
 */
interface IMultiMenuData {
    var childList: List<IMultiMenuData>
    val id: String?
    val name: String
    var parentName: String?
    var isSelected: Boolean
}

/** Puts an "全部" entry (selected, under [parentName]) before [list]; each entry gets that parent name. */
fun joinDefaultData(list: List<IMultiMenuData>, parentName: String? = null): List<IMultiMenuData> =
    listOf<IMultiMenuData>(AllMultiMenuData(parentName = parentName)) + list.onEach { it.parentName = parentName }
