/*
 * Supplies a two-level menu: the first-level items, and the second-level items for a given
 * first-level item.
 */
package app.compose

interface MenuSource {
    val menu1: List<String>
    fun getMenu2(menu1Item: String): List<String>
}
