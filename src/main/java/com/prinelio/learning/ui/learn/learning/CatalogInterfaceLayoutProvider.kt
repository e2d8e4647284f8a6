/*
 * Always yields the constructor's layout, whatever model or position is passed.
 */
package com.prinelio.learning.ui.learn.learning

private class CatalogInterfaceLayoutProvider(
    private val layout: Int
) : Function2<Any, Int, Int> {
    override operator fun invoke(model: Any, position: Int): Int = layout
}
