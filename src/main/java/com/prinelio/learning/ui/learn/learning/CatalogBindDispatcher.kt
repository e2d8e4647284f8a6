/*
 * Routes each bound holder in the learning catalog list to the fragment's bind method for that
 * holder's item layout. Six layouts are covered: item data, section, chapter, video, question and
 * text items, so the fragment holds all per-row binding logic.
 */
package com.prinelio.learning.ui.learn.learning

import com.drake.brv.BindingAdapter
import com.prinelio.learning.R

private class CatalogBindDispatcher(
    private val fragment: LearnCatalogFragment
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The view type is the layout resource id itself; any other layout falls through to the
        // empty branch and is left unbound.
        when (holder.itemViewType) {
            R.layout.item_learn_catalog_item_data -> {
                fragment.bindItemData(holder)
            }

            R.layout.item_learn_catalog_section -> {
                fragment.bindSection(holder)
            }

            R.layout.item_learn_catalog_chapter -> {
                fragment.bindChapter(holder)
            }

            R.layout.item_learn_catalog_item_video -> {
                fragment.bindItemVideo(holder)
            }

            R.layout.item_learn_catalog_item_question -> {
                fragment.bindItemQuestion(holder)
            }

            R.layout.item_learn_catalog_item_text -> {
                fragment.bindItemText(holder)
            }

            else -> {}
        }
    }
}
