/*
 * Returns its constructor layout unchanged, regardless of the model or position.
 */
package com.prinelio.learning.ui.learn.learning

private class CatalogSecondNullLayoutProvider(
    private val layout: Int
) : Function2<Any, Int, Int> {
    override operator fun invoke(model: Any, position: Int): Int = layout
}
