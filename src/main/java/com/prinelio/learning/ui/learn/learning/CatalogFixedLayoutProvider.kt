/*
 * Returns the layout given at construction, ignoring model and position.
 */
package com.prinelio.learning.ui.learn.learning

private class CatalogFixedLayoutProvider(
    private val layout: Int
) : Function2<Any, Int, Int> {
    override operator fun invoke(model: Any, position: Int): Int = layout
}
