/*
 * Maps any item, null included, to a null content type.
 */
package study.ui

internal object NullContentTypeFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
