package homework.ui

class ListItemContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    // Every item shares the same (null) content type.
    override fun invoke(index: Int): Any? {
        // The item is read only so an out-of-range index throws, as in ListItemKey.
        items[index]
        return null
    }
}
