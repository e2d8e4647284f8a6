package com.prinelio.learning.ui.learn.learning

import com.drake.brv.BindingAdapter
import com.prinelio.learning.R

private class CatalogBindDispatcher(
    private val fragment: LearnCatalogFragment
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // itemViewType is the layout id chosen for the row, so a layout added to the resolver or
        // providers needs a branch here. Any other type is left unbound.
        when (holder.itemViewType) {
            R.layout.item_learn_catalog_item_data -> {
                fragment.onBindDataItem(holder)
            }

            R.layout.item_learn_catalog_section -> {
                fragment.onBindSection(holder)
            }

            R.layout.item_learn_catalog_chapter -> {
                fragment.onBindChapter(holder)
            }

            R.layout.item_learn_catalog_item_video -> {
                fragment.onBindVideoItem(holder)
            }

            R.layout.item_learn_catalog_item_question -> {
                fragment.onBindQuestionItem(holder)
            }

            R.layout.item_learn_catalog_item_text -> {
                fragment.onBindTextItem(holder)
            }

            else -> {}
        }
    }
}
