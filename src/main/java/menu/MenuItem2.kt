/*
 * Contract for menu nodes with mutable selection, children and parent name.
 */
package menu

interface MenuItem2 {
    var childList: List<MenuItem2>?
    val id: String?
    val name: String
    var isSelected: Boolean
    var parentName: String?
}
