/*
 * Adapts a key function taking index and item into an index-only lookup.
 */
package homework.ui

class ListItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
