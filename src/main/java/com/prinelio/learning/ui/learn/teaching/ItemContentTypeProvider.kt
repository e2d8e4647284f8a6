/*
 * Maps a list index to a content type by passing the item at that index to the supplied function,
 * which throws if the index is out of range.
 */
package com.prinelio.learning.ui.learn.teaching

class ItemContentTypeProvider (
    private val contentType : (Any?) -> Any?,
    private val items : List<Any>
) : (Int) -> Any?
{
    override fun invoke(index : Int) : Any?
    {
        return contentType(items[index])
    }
}
