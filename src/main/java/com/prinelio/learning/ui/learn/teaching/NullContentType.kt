/*
 * Returns null for every item, so all list items share a single content type.
 */
package com.prinelio.learning.ui.learn.teaching

object NullContentType : (Any?) -> Nothing?
{
    override fun invoke(item: Any?): Nothing? = null
}
