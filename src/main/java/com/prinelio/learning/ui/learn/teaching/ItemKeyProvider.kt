/*
 * Maps a list index to a key by applying the supplied key function to the item at that index.
 */
package com.prinelio.learning.ui.learn.teaching

class ItemKeyProvider (
    private val key : (Any?) -> Any,
    private val items : List<Any>
) : (Int) -> Any
{
    override fun invoke(index : Int) : Any
    {
        return key(items[index])
    }
}
