/*
 * Does the same index-to-item adaptation for keys: the key for an index is key(items[index]),
 * which must be non-null.
 */
package study.ui

import com.prinelio.learning.model.mixteaching.IStudyItemModel

private class ItemKeyFunction(
    private val key: (Any) -> Any,
    private val items: List<IStudyItemModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
