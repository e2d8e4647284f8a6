/*
 * Adapts an item-based content type function to the index-based form LazyListScope.items takes, by
 * looking up items[index]. The index must lie within items.
 */
package study.ui

import com.prinelio.learning.model.mixteaching.IStudyItemModel

internal class ItemContentTypeFunction(
    private val contentType: (Any) -> Any?,
    private val items: List<IStudyItemModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
