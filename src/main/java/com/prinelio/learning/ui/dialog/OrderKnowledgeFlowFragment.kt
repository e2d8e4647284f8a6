/*
 * Renders a list of ILinkGroup items as TextViews inside bind.root and keeps three copies of
 * selection state in step: each group's isSelected flag, each view's isSelected flag with its bold
 * or normal style, and the selectedValues set of group values. renderGroups builds the views from
 * the groups' own flags. Every tap goes through onFlowItemClick, which updates all three copies
 * and then hands the set to selectionListener. onCreateView has to run before renderGroups or
 * updateGroups, since both use the lateinit bind.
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
 * Shows each group in list as one tappable item in bind.root. In single-select mode, tapping the
 * item that is already selected moves vp forward one page. The defaults let the system re-create it
 * (empty, with no pager) after its host is gone.
 */
class OrderKnowledgeFlowFragment(
    val list: List<ILinkGroup> = emptyList(),
    private val multiSelect: Boolean = false,
    private val vp: ViewPager2? = null
) : Fragment() {
    private lateinit var bind: FrgKnowledgeDialogPointsBinding
    /**
     * Holds the value strings of the selected groups. The same set object is passed on every
     * listener call, so its contents keep changing after the listener returns.
     */
    private val selectedValues = mutableSetOf<String>()
    var selectionListener: ((Set<String>) -> Unit)? = null

    private fun onFlowItemClick(list: List<ILinkGroup>, view: View) {
        // renderGroups stores each group in its view's tag, so the tapped view leads straight back
        // to its group.
        val clickedGroup = view.tag as ILinkGroup
        if (multiSelect) {
            // View and group flags are flipped separately; they only match because renderGroups
            // started them equal.
            view.isSelected = !view.isSelected
            clickedGroup.isSelected = !clickedGroup.isSelected
            if (clickedGroup.isSelected) {
                selectedValues.add(clickedGroup.value)
            } else {
                selectedValues.remove(clickedGroup.value)
            }
        } else {
            // In single-select mode a second tap never deselects. It only pages the pager (for
            // example from page 0 to 1), leaves styles alone and skips the listener.
            if (clickedGroup.isSelected) {
                //已选中时翻到下一页
                vp?.currentItem += 1
                return
            }
            // Resets every group and its child view by index. This relies on bind.root's children
            // being in the same order as list, which renderGroups guarantees by adding them in
            // list order.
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

            // Cleared first so the set holds exactly one value in single-select mode.
            selectedValues.clear()
            selectedValues.add(clickedGroup.value)
        }

        AppLogger.log("选中状态的的有：$selectedValues")
        selectionListener?.invoke(selectedValues)
        // The style follows the tapped view's new flag, so a second tap in multi-select mode
        // returns it to normal.
        if (view.isSelected) {
            TextStyleUtils.setBold(view as TextView)
        } else {
            TextStyleUtils.setNormal(view as TextView)
        }
    }

    private fun renderGroups(list: List<ILinkGroup>) {
        // Old views and the old set are dropped, and the set is rebuilt from the groups' flags. An
        // empty list leaves both empty, and the listener is not called here.
        bind.root.removeAllViews()
        selectedValues.clear()
        list.forEach { group ->
            val itemBinding = ItemKnowledgePointBinding.inflate(layoutInflater, bind.root, false)
            if (group.isSelected) {
                selectedValues.add(group.value)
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
                // Captures the list given to this render, so click resets index into the same list
                // the views came from.
                onFlowItemClick(list, it)
            }
            bind.root.addView(itemBinding.root)
        }
    }

    /**
     * Replaces the shown groups but not the list property, so a re-created view renders the
     * constructor list again.
     */
    fun updateGroups(list: List<ILinkGroup>) {
        renderGroups(list)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FrgKnowledgeDialogPointsBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view is built from the constructor list.
        renderGroups(list)
    }
}
