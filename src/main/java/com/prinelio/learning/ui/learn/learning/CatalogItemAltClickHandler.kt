package com.prinelio.learning.ui.learn.learning

import com.drake.brv.BindingAdapter

/**
 * Same as the plain click handler: forwards to expandOrCollapse on the holder.
 */
private object CatalogItemAltClickHandler : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        holder.expandOrCollapse()
    }
}
