/*
 * Extension helpers that set up a ViewPager2 and install adapters on it. Each bind function builds
 * an adapter and runs the caller's configuration block on it. It then assigns the adapter to the
 * pager and returns it, so the caller keeps a handle. The fragment and activity variants differ
 * only in the host the adapter is tied to. The FragmentStateAdapter variants take page creation
 * and item count from lambdas that are called on every query rather than cached. disableOverScroll
 * returns the pager so calls can be chained.
 */
package com.prinelio.learning.ui.widget.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2


fun ViewPager2.disableOverScroll(): ViewPager2 {
    (getChildAt(0) as? RecyclerView)?.apply {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
    return this
}

fun ViewPager2.bindFragmentAdapter(
    fragment: Fragment,
    onCreateFragment: (position: Int) -> Fragment,
    onGetItemCount: () -> Int,
    block: FragmentStateAdapter.() -> Unit = {}
): FragmentStateAdapter {
    val adapter = object : FragmentStateAdapter(fragment) {
        // FragmentStateAdapter owns the returned fragment and may ask again after recreation, so
        // the lambda should build a new Fragment on each call.
        override fun createFragment(position: Int): Fragment = onCreateFragment(position)

        override fun getItemCount(): Int = onGetItemCount()
    }


    // The block runs before the adapter is attached, so settings made there are in place when the
    // pager first queries it.
    adapter.block()
    this.adapter = adapter
    return adapter
}

fun ViewPager2.bindActivityAdapter(
    activity: FragmentActivity,
    onCreateFragment: (position: Int) -> Fragment,
    onGetItemCount: () -> Int,
    block: FragmentStateAdapter.() -> Unit = {}
): FragmentStateAdapter {
    val adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment = onCreateFragment(position)

        override fun getItemCount(): Int = onGetItemCount()
    }

    adapter.block()
    this.adapter = adapter
    return adapter
}

fun ViewPager2.bindBindingAdapterToFragment(fragment: Fragment, block: BindingViewPagerAdapter.() -> Unit): BindingViewPagerAdapter {
    val adapter = BindingViewPagerAdapter(fragment)
    adapter.block()
    this.adapter = adapter
    return adapter
}

fun ViewPager2.bindBindingAdapterToActivity(activity: FragmentActivity, block: BindingViewPagerAdapter.() -> Unit): BindingViewPagerAdapter {
    val adapter = BindingViewPagerAdapter(activity)
    adapter.block()
    this.adapter = adapter
    return adapter
}
