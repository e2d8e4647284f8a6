package com.prinelio.learning.ui.learn.learning

import com.prinelio.learning.model.teaching.Item

private class CatalogItemRefreshAction(
    private val fragment: LearnCatalogFragment,
    private val item: Item
) : Function0<Unit> {
    override operator fun invoke() {
        // Runs showHomeworkResult for the item captured at construction, each time invoked.
        fragment.showHomeworkResult(item)
    }
}
