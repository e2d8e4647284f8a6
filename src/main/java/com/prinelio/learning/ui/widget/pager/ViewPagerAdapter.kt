package com.prinelio.learning.ui.widget.pager

import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * The item count is set when the adapter is built, and by its owner when that changes. Subclasses
 * fill each ComposeView in onBindViewHolder.
 */
abstract class ViewPagerAdapter(var count: Int) :
    RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(ComposeView(parent.context).apply {
            // ViewPager2 requires every page to fill the pager. Using MATCH_PARENT in both
            // directions meets that requirement.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
        })
    }


    override fun getItemCount(): Int {
        return count
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
