/*
 * Shows a five-column grid of numbered question cells and reports the tapped index to a listener.
 * The grid holds one cell per index from 0 to count-1. selectedPosition is shared by both paths:
 * onBind marks the cell at that position as selected, and both a tap and updateSelection change it
 * and redraw the whole list. updateSelection finds the RecyclerView through contentView, which
 * init sets. Call setOnSelect before any tap; otherwise the tap only moves the selection.
 */
package com.prinelio.learning.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.annotaion.DividerOrientation

import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.time.dpToPx
import com.prinelio.learning.databinding.ItemSelectQuestionTcBinding

import razerdp.basepopup.BasePopupWindow

/**
 * 选题弹窗
 */
class SelectQuestionPopWindow(count: Int, context: Activity) : BasePopupWindow(context) {

    private var onSelectListener: ((Int) -> Unit)? = null
    private var selectedPosition = 0
    private var items = mutableListOf<Int>()

    init {
        setContentView(R.layout.pop_select_question)
        // With count 3, items becomes [0, 1, 2]. A count of 0 or less leaves the grid empty.
        for (i in 0 until count) {
            items.add(i)
        }
        setWidth(dpToPx(370))
        setOutSideTouchable(true)
    }

    /** 更新当前选中项 */
    fun updateSelection(newPosition: Int) {
        selectedPosition = newPosition
        val rv = contentView.findViewById<RecyclerView>(R.id.rv)
        rv.adapter?.notifyDataSetChanged()
    }

    fun setOnSelect(onSelect: (Int) -> Unit) {
        onSelectListener = onSelect
    }

    /**
     * Dismisses only when touchInBoundView is true and returns true in that case; any other
     * outside touch returns false.
     */
    override fun onOutSideTouch(event: MotionEvent, touchInBoundView: Boolean, touchOutsideAdapterView: Boolean): Boolean {
        return if (touchInBoundView) {
            dismiss()
            true
        } else {
            false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(contentView: View) {
        contentView.findViewById<RecyclerView>(R.id.rv).grid(5).divider {
            orientation = DividerOrientation.GRID
            startVisible = false
            endVisible = false
            setDivider(30, true)
        }.setup {
            addType<Int>(R.layout.item_select_question_tc)
            onBind {
                // Selection is matched by adapter position, not by the item's value.
                itemView.isSelected = selectedPosition == layoutPosition
                val binding = ItemSelectQuestionTcBinding.bind(itemView)
                binding.question.text = "${layoutPosition + 1}"
                itemView.setOnClickListener {
                    // A tap stores the position, tells the listener, rebinds every cell and then
                    // dismisses. Tapping the third cell sends 2, while its label reads 3.
                    selectedPosition = layoutPosition
                    onSelectListener?.invoke(layoutPosition)
                    notifyDataSetChanged()
                    dismiss()
                }
            }
        }.models = items
    }
}
