/*
 * Feeds ViewPager2 pages from a replaceable list of Fragment instances that already exist.
 * Assigning the list redraws every page, and the three constructors pass straight through to the
 * FragmentStateAdapter hosts.
 */
package com.prinelio.learning.ui.widget.pager

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class BindingViewPagerAdapter : FragmentStateAdapter {

    var fragments = listOf<Fragment>()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Every assignment refreshes all pages, even when only one entry in the list changed.
            notifyDataSetChanged()
        }

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )

    override fun getItemCount() = fragments.size

    /**
     * Returns the stored instance at that position rather than creating a new fragment.
     */
    override fun createFragment(position: Int) = fragments[position]
}
