/*
 * A bottom-anchored popup shows a cascade of side-by-side lists, one per menu level, where tapping
 * an item fills the next level with that item's children. setData clears every level, then
 * syncSelection walks the data tree, marks items that match the last confirmed path and refreshes
 * each level's list. Taps handled in bindMenuItem update currentSelection and clear deeper levels.
 * Tapping a leaf copies that path into confirmedSelection, calls the listener and dismisses. The
 * styling lists are read per level with get at bind or refresh time, so a non-null list needs an
 * entry for every level.
 */
package com.prinelio.learning.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.compose.withAlpha
import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.ItemFilterBinding
import com.prinelio.learning.databinding.LayoutMultiMenuRecyclerviewBinding
import com.prinelio.learning.databinding.PopFilterTcBinding
import com.prinelio.learning.model.teacher.AllMultiMenuData
import com.prinelio.learning.model.teacher.IMultiMenuData
import razerdp.basepopup.BasePopupWindow

class MultiMenuPopTcWindow : BasePopupWindow {
    private lateinit var binding: PopFilterTcBinding
    private var adapters: MutableList<BindingAdapter>? = null

    /**
     * Replaced by setupMenus with the constructor argument; it sets the number of columns and the
     * size of both selection arrays.
     */
    private var menuCount = 2

    /**
     * Changes on every tap, while confirmedSelection changes only when a leaf is tapped;
     * syncSelection matches new data against confirmedSelection.
     */
    private var currentSelection: Array<IMultiMenuData?>? = null
    private var confirmedSelection: Array<IMultiMenuData?>? = null

    private var selectListener: ((Array<IMultiMenuData?>) -> Unit)? = null

    /**
     * setContentView must run before bind, because contentView is the inflated layout.
     */
    constructor(context: Context, menuSize: Int = 2) : super(context) {
        setContentView(R.layout.pop_filter_tc)
        setPopupGravity(Gravity.BOTTOM)
        binding = PopFilterTcBinding.bind(contentView)
        setupMenus(menuSize)
    }

    constructor(fragment: Fragment, menuSize: Int = 2) : super(fragment) {
        setContentView(R.layout.pop_filter_tc)
        setPopupGravity(Gravity.BOTTOM)
        binding = PopFilterTcBinding.bind(contentView)
        setupMenus(menuSize)
    }

    // Creates one list per menu level; the first slot of both selections starts as "all".
    private fun setupMenus(menuSize: Int) {
        menuCount = menuSize
        adapters = mutableListOf()

        // Slot 0 is written directly, so menuSize must be at least 1 or this throws.
        currentSelection = arrayOfNulls<IMultiMenuData>(menuCount).apply { this[0] = AllMultiMenuData() }
        confirmedSelection = arrayOfNulls<IMultiMenuData>(menuCount).apply { this[0] = AllMultiMenuData() }

        for (menuIndex in 0 until menuCount) {
            val menuBinding = LayoutMultiMenuRecyclerviewBinding.inflate(
                LayoutInflater.from(context), binding.llMenu, false
            )
            binding.llMenu.addView(menuBinding.root)

            // Each list captures its own menuIndex, so the binder knows which level an item
            // belongs to.
            adapters?.add(menuBinding.root.linear().setup {
                addType<IMultiMenuData>(R.layout.item_filter)
                onBind {
                    bindMenuItem(this, menuIndex)
                }
            })
        }

        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {}
        })
    }

    private fun bindMenuItem(holder: BindingAdapter.BindingViewHolder, menuIndex: Int) {
        val itemBinding = ItemFilterBinding.bind(holder.itemView)
        val isFirstMenu = menuIndex == 0
        val model = holder.getModel<IMultiMenuData>()
        val isSelected = model.isSelected
        // When checkedVisibility is null the indicator is hidden even for a selected item.
        itemBinding.indicator.visibility = if (isSelected && checkedVisibility?.get(menuIndex) == true) View.VISIBLE else View.INVISIBLE

        // Entries are color resource ids passed to getColor. A null list falls back to the default
        // shown after the elvis operator.
        val selectedTextColor = selectedTextColors?.get(menuIndex)?.let { holder.context.resources.getColor(it) } ?: holder.context.resources.getColor(R.color.main_color)
        val unselectedTextColor = unselectedTextColors?.get(menuIndex)?.let { holder.context.resources.getColor(it) } ?: holder.context.resources.getColor(R.color.color333333)
        val selectedBgColor = selectedBgColors?.get(menuIndex)?.let { holder.context.resources.getColor(it) } ?: withAlpha(holder.context.resources.getColor(R.color.main_color), 0.1f)
        // The default unselected background is white on the first level and global_background on
        // deeper levels.
        val unselectedBgColor = unselectedBgColors?.get(menuIndex)?.let { holder.context.resources.getColor(it) } ?: holder.context.resources.getColor(if (isFirstMenu) R.color.white else R.color.global_background)

        itemBinding.tvName.setTextColor(if (isSelected) selectedTextColor else unselectedTextColor)
        val tvName = itemBinding.tvName
        if (isSelected) {
            TextStyleUtils.setBold(tvName)
        } else {
            TextStyleUtils.setNormal(tvName)
        }
        tvName.text = model.name
        itemBinding.root.setBackgroundColor(if (isSelected) selectedBgColor else unselectedBgColor)

        itemBinding.root.setOnClickListener {
            if (model.isSelected) {
                // A selected leaf just closes the popup; a selected parent with a selected child is ignored.
                if (model.childList.isEmpty()) {
                    dismiss()
                    return@setOnClickListener
                }
                if (model.childList.firstOrNull { ent -> ent.isSelected } != null) {
                    return@setOnClickListener
                }
            }

            // Within one level only the tapped model stays selected, compared with ==.
            currentSelection!![menuIndex] = model
            holder.adapter.models?.forEach {
                if (it is IMultiMenuData) {
                    it.isSelected = it == model
                }
            }

            // With menuCount 3, a tap on level 0 loads its children into level 1 with none
            // selected, empties level 2 and nulls slots 1 and 2. A tap on level 1 loads level 2,
            // and the loop range 3 until 3 is empty.
            if (menuIndex + 1 < menuCount) {
                model.childList.forEach { it.isSelected = false }
                refreshMenu(model.childList, menuIndex + 1)
                currentSelection!![menuIndex + 1] = null

                for (j in (menuIndex + 2 until menuCount).reversed()) {
                    refreshMenu(emptyList(), j)
                    currentSelection!![j] = null
                }
            }

            // Redraws this level's selection state. The other levels were already given new models
            // through refreshMenu.
            holder.adapter.notifyDataSetChanged()

            // Only a leaf commits, so a parent tap just opens its children.
            if (model.childList.isEmpty()) {
                // Copy so later taps do not change the confirmed selection.
                confirmedSelection = currentSelection!!.map { it }.toTypedArray()
                selectListener?.invoke(confirmedSelection!!)
                dismiss()
            }
        }
    }

    private fun refreshMenu(data: List<IMultiMenuData>, position: Int) {
        adapters?.get(position)?.models = data.toMutableList()

        // An empty level gets its emptyBgRes background and hides the next column; a non-empty
        // level gets selectedBgRes and shows it. For the last level getChildAt returns null, and
        // runCatching absorbs the resulting exception.
        if (data.isEmpty()) {
            binding.llMenu.getChildAt(position).setBackgroundResource(emptyBgRes?.get(position) ?: R.color.white)
            kotlin.runCatching {
                binding.llMenu.getChildAt(position + 1).visibility = View.INVISIBLE
            }
        } else {
            binding.llMenu.getChildAt(position).setBackgroundResource(selectedBgRes?.get(position) ?: R.color.white)
            kotlin.runCatching {
                binding.llMenu.getChildAt(position + 1).visibility = View.VISIBLE
            }
        }
    }

    // Restores the last confirmed selection on fresh data, level by level.
    private fun syncSelection(data: List<IMultiMenuData>, position: Int) {
        // Stops the recursion past the last level.
        if (position >= menuCount) return

        // If the confirmed entry is null or lacks a name or id, the item keeps its current
        // isSelected flag. Otherwise the item is selected only when both name and id match.
        data.forEach { item ->
            item.isSelected = confirmedSelection?.get(position).let { confirmed ->
                if (confirmed?.name.isNullOrEmpty() || confirmed?.id.isNullOrEmpty()) {
                    item.isSelected
                } else {
                    item.name == confirmed?.name && item.id == confirmed?.id
                }
            }

            // Descends only into selected items. If several items on one level are selected, each
            // call refreshes the next level, and the last one wins.
            if (item.isSelected) {
                syncSelection(item.childList, position + 1)
            }
        }
        // Runs after the recursion, so deeper levels are filled before this level sets the next
        // column's visibility.
        refreshMenu(data, position)
    }

    fun setData(data: List<IMultiMenuData>) {
        // Clears every level first, so levels that no selected parent reaches are left empty.
        for (pos in 0 until menuCount) {
            refreshMenu(emptyList(), pos)
        }
        syncSelection(data, 0)
    }

    fun setOnSelectListener(selectListener: (Array<IMultiMenuData?>) -> Unit) {
        this.selectListener = selectListener
    }

    var weights: List<Int>? = null
        set(value) {
            // Throws when the list is null or its size differs from menuCount. Each weight then
            // goes into the matching column's LinearLayout params, and the params are reassigned
            // so the layout picks up the change.
            if (value == null || value.size != menuCount) throw Exception("menuSize和weight集合大小不一致")
            field = value
            value.forEachIndexed { index, weight ->
                val child = binding.llMenu.getChildAt(index)
                val layoutParams = child.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = weight.toFloat()
                child.layoutParams = layoutParams
            }
        }

    /**
     * Background resource for a whole column container when it has items. emptyBgRes is the one
     * used when the column is empty.
     */
    var selectedBgRes: List<Int>? = null

    var checkedVisibility: List<Boolean>? = null

    var selectedBgColors: List<Int>? = null

    var unselectedBgColors: List<Int>? = null

    var selectedTextColors: List<Int>? = null

    var unselectedTextColors: List<Int>? = null

    var emptyBgRes: List<Int>? = null
}
