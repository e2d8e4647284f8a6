/*
 * A filter menu entry implementing MenuItem2, with id "0" and an empty child list, that starts out
 * unselected.
 */
package study.ui

import menu.MenuItem2

data class OfflineClassFilterModel(
    override var childList: List<MenuItem2>? = listOf<MenuItem2>(),
    override val id: String = "0",
    override val name: String = "线下课",
    override var isSelected: Boolean = false,
    override var parentName: String? = null,
) : MenuItem2 {
}
