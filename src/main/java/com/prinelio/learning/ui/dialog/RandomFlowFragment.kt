/*
 * Uses the same three-way selection state as the ordered flow fragment, but selectedItems holds
 * the group objects themselves. groups remembers the last list that was rendered. Because views
 * are built from the shuffled list and click resets index into that same list, view position and
 * group stay matched. bind is set in onCreateView, which has to run before any render.
 */
package com.prinelio.learning.ui.dialog

import logging.AppLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.FrgKnowledgeDialogPointsBinding
import com.prinelio.learning.databinding.ItemKnowledgePointBinding
import com.prinelio.learning.ui.dialog.linkage.ILinkGroup

/**
 * Behaves like OrderKnowledgeFlowFragment, but it reports the group objects themselves and runs
 * the list through shuffled() before each render.
 */
class RandomFlowFragment(
    currentGroups: List<ILinkGroup> = emptyList(),
    private val multiSelect: Boolean = false,
    private val vp: ViewPager2? = null
) : Fragment() {
    private lateinit var bind: FrgKnowledgeDialogPointsBinding
    /**
     * Membership depends on how the ILinkGroup implementations define equality. This one set
     * object is passed on every listener call.
     */
    private val selectedItems = mutableSetOf<ILinkGroup>()
    /**
     * Assigning groups directly does not redraw; the new value only shows up on the next
     * onViewCreated.
     */
    var groups = currentGroups
    var selectionListener: ((Set<ILinkGroup>) -> Unit)? = null

    private fun renderGroups(list: List<ILinkGroup>) {
        // Keeps the shuffled order, so a later re-creation reshuffles this list rather than the
        // constructor's.
        groups = list
        bind.root.removeAllViews()
        selectedItems.clear()
        list.forEach { group ->
            val itemBinding = ItemKnowledgePointBinding.inflate(layoutInflater, bind.root, false)
            if (group.isSelected) {
                selectedItems.add(group)
            }
            itemBinding.root.text = group.groupName
            itemBinding.root.isSelected = group.isSelected
            AppLogger.log("当前的选中状态 " + group.groupName + " " + group.isSelected)
            itemBinding.root.tag = group
            if (itemBinding.root.isSelected) {
                TextStyleUtils.setBold(itemBinding.root)
            } else {
                TextStyleUtils.setNormal(itemBinding.root)
            }
            itemBinding.root.setOnClickListener {
                // This is the shuffled list, matching the order in which the children were added.
                onFlowItemClick(list, it)
            }
            bind.root.addView(itemBinding.root)
        }
    }

    private fun onFlowItemClick(list: List<ILinkGroup>, view: View) {
        val clickedGroup = view.tag as ILinkGroup
        if (multiSelect) {
            view.isSelected = !view.isSelected
            // View and group flags toggle separately and stay equal only because rendering set
            // them equal.
            clickedGroup.isSelected = !clickedGroup.isSelected
            if (clickedGroup.isSelected) {
                selectedItems.add(clickedGroup)
            } else {
                selectedItems.remove(clickedGroup)
            }
        } else {
            // Tapping the selected item in single-select mode only pages the pager; nothing is
            // deselected or reported.
            if (clickedGroup.isSelected) {
                //已选中时翻到下一页
                vp?.currentItem += 1
                return
            }
            // Index-based reset; index i in the shuffled list is child i of bind.root.
            list.forEachIndexed { index, iLinkGroup ->
                iLinkGroup.isSelected = false
                bind.root.getChildAt(index).apply {
                    isSelected = false
                    if (isSelected) {
                        TextStyleUtils.setBold(this as TextView)
                    } else {
                        TextStyleUtils.setNormal(this as TextView)
                    }
                }

            }
            view.isSelected = true
            clickedGroup.isSelected = true
            AppLogger.log(clickedGroup.groupName + "变成选中")

            // Leaves exactly the tapped group in the set.
            selectedItems.clear()
            selectedItems.add(clickedGroup)
        }

        AppLogger.log("选中状态的的有：$selectedItems")
        selectionListener?.invoke(selectedItems)
        // In multi-select mode a repeat tap turns the item back to the normal style.
        if (view.isSelected) {
            TextStyleUtils.setBold(view as TextView)
        } else {
            TextStyleUtils.setNormal(view as TextView)
        }
    }

    fun updateGroups(list: List<ILinkGroup>) {
        // The list goes through shuffled() before rendering, and renderGroups then stores that
        // result in groups.
        renderGroups(list.shuffled())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // bind is assigned here and is needed by every later render.
        bind = FrgKnowledgeDialogPointsBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses groups, which renderGroups overwrites, so recreating the view renders the last list
        // through shuffled() again.
        renderGroups(groups.shuffled())
    }
}
