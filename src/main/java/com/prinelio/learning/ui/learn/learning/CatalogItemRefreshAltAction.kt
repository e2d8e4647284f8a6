package com.prinelio.learning.ui.learn.learning

import com.prinelio.learning.model.teaching.Item

private class CatalogItemRefreshAltAction(
    private val fragment: LearnCatalogFragment,
    private val item: Item
) : Function0<Unit> {
    override operator fun invoke() {
        // Same as the plain refresh action: calls showHomeworkResult on the stored item.
        fragment.showHomeworkResult(item)
    }
}
