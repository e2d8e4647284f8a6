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
