/*
 * A filter menu entry implementing MenuItem2, with id "0" and an empty child list, that starts out
 * selected.
 */
package study.ui

import menu.MenuItem2

data class MixClassFilterModel(
    override var childList: List<MenuItem2>? = listOf<MenuItem2>(),
    override val id: String = "0",
    override val name: String = "混合课",
    override var isSelected: Boolean = true,
    override var parentName: String? = null,
) : MenuItem2 {


}
