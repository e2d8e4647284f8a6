/*
 * Maps an index to a key by calling key with the index and items[index].
 */
package app.question.ui

/**
 * 生成基于索引的 key
 */
private class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // 传递两个参数：索引和对应的数据项
        return key(index, items[index])
    }
}
