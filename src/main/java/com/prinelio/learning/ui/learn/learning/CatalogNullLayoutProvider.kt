/*
 * Gives back the stored layout id for any model and position.
 */
package com.prinelio.learning.ui.learn.learning

private class CatalogNullLayoutProvider(
    private val layout: Int
) : Function2<Any, Int, Int> {
    override operator fun invoke(model: Any, position: Int): Int = layout
}
