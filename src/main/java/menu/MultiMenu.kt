/*
 * Builds a new list with an "all" entry placed before the given items.
 */
package menu

fun List<MenuItem2>.prependAllItem(parentName: String? = null): List<MenuItem2> {
    return ArrayList<MenuItem2>().apply {
        add(AllMultiMenuData(parentName = parentName))
        addAll(this@prependAllItem)
    }
}
