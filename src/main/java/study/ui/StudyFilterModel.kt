/*
 * Study filter menu entry as a MenuItem2 whose childList, isSelected and parentName stay mutable.
 */
package study.ui

import menu.MenuItem2

data class StudyFilterModel (
    override var childList: List<MenuItem2>?,
    override val id: String?,
    override val name: String,
    override var isSelected: Boolean,
    override var parentName: String?
) : MenuItem2
