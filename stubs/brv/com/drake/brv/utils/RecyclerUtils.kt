// Stand-in for BRV's RecyclerView extensions (com.github.liangjingkanji:BRV, not served), written from this app's
// callers: layout managers, dividers, and the BindingAdapter set up on a RecyclerView with its models.
package com.drake.brv.utils

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter (setup)")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) { bindingAdapter.models = value }

val RecyclerView.mutable: ArrayList<Any?> get() = bindingAdapter.mutable
val RecyclerView.mutableModels: ArrayList<Any?> get() = bindingAdapter.mutable

fun RecyclerView.addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) =
    bindingAdapter.addModels(models, animation, index)

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false, scrollEnabled: Boolean = true
): RecyclerView {
    // A plain LinearLayoutManager is used here, so hover (sticky) headers do not stay pinned,
    // unlike BRV's linear, which sets its HoverLinearLayoutManager.
    layoutManager = object : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
    return this
}

fun RecyclerView.grid(
    spanCount: Int = 1, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false, scrollEnabled: Boolean = true
): RecyclerView {
    layoutManager = object : HoverGridLayoutManager(context, spanCount, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
    return this
}

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration(context).apply(block))
    return this
}

fun RecyclerView.divider(@DrawableRes drawable: Int, orientation: DividerOrientation = DividerOrientation.HORIZONTAL) =
    divider { setDrawable(drawable); this.orientation = orientation }

fun RecyclerView.dividerSpace(space: Int, orientation: DividerOrientation = DividerOrientation.HORIZONTAL) =
    divider { setDivider(space); this.orientation = orientation }
