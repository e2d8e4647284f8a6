package com.prinelio.learning.ui.learn.learning

import com.drake.brv.BindingAdapter

/**
 * Forwards every click to expandOrCollapse on the holder, whatever the position.
 */
private object CatalogItemClickHandler : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        holder.expandOrCollapse()
    }
}
