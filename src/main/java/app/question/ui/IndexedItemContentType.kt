package app.question.ui

/**
 * 索引到内容类型的映射
 */
private class IndexedItemContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Every item shares one null content type; out-of-range indexes throw.
     */
    override fun invoke(index: Int): Any? {
        // 读取当前 item 后返回 null 作为 content type
        return items[index].let { null }
    }
}
