/*
 * A MenuItem2 whose defaults give an empty id, an empty child list and a selected state, so a new
 * instance starts checked with the name 全部.
 */
package menu

/**
 * 多选菜单中表示“全部”的item
 */
data class AllMultiMenuData(
    override var childList: List<MenuItem2>? = emptyList(),
    override val id: String = "",
    override val name: String = "全部",
    override var isSelected: Boolean = true,
    override var parentName: String? = null
) : MenuItem2 {

    override fun toString(): String {
        return "AllMultiMenuData(childList=$childList, id='$id', name='$name', isSelected=$isSelected, parentName=$parentName)"
    }
}
