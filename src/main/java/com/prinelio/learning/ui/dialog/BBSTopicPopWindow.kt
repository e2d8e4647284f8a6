/*
 * A fixed-width popup that lists topic labels in a RecyclerView and lets the user pick exactly
 * one. When a different label is tapped, the popup clears every other label's flag, marks the
 * tapped one, redraws the list, reports the label through callback, and closes. Binding and clicks
 * are handled by two nested function objects that the adapter calls.
 */
package com.prinelio.learning.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.time.applyStroke
import app.time.clearStroke
import app.time.dpToPx
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ItemBbsTopicBinding
import com.prinelio.learning.databinding.PopBbsTopicBinding
import com.prinelio.learning.model.ISelectItem
import com.prinelio.learning.model.LabelModel
import razerdp.basepopup.BasePopupWindow

class BBSTopicPopWindow(context: Context, val callback: (LabelModel) -> Unit) :
    BasePopupWindow(context) {
    /**
     * This is assigned in onViewCreated. Setting marginStart or marginEnd before then throws,
     * because both setters go through bind. Both setters also assume rv sits inside a
     * LinearLayout.
     */
    lateinit var bind: PopBbsTopicBinding

    var marginStart = 0
        set(value) {
            field = value
            (bind.rv.layoutParams as LinearLayout.LayoutParams).marginStart = value
        }
    var marginEnd = 0
        set(value) {
            field = value
            (bind.rv.layoutParams as LinearLayout.LayoutParams).marginEnd = value
        }

    init {
        setContentView(R.layout.pop_bbs_topic)
        setWidth(dpToPx(471))
    }

    /**
     * This replaces the whole list. rv is looked up through contentView, so it does not depend on
     * bind.
     */
    fun setData(data: List<ISelectItem>) {
        contentView.findViewById<RecyclerView>(R.id.rv).models = data

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        PopBbsTopicBinding.bind(contentView).apply {
            bind = this
        }


        bind.rv.linear().setup {

            addType<LabelModel>(R.layout.item_bbs_topic)
            onBind(BindLabelItem)

            // The click handler receives the adapter so it can reach every model, and the popup so
            // it can call callback and dismiss.
            onClick(R.id.item, block = ClickLabelItem(this, this@BBSTopicPopWindow))

        }
    }

    /**
     * Both branches set the indicator and the stroke, so a recycled holder never keeps the look of
     * the item it showed before.
     */
    private object BindLabelItem : Function1<BindingAdapter.BindingViewHolder, Unit> {
        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            val binding = ItemBbsTopicBinding.bind(holder.itemView)
            val item = holder.getModel<LabelModel>()
            if (item.isSelected) {
                binding.viewSelected.visibility =
                    View.VISIBLE
                binding.tvTitle.applyStroke()
            } else {
                binding.viewSelected.visibility = View.GONE
                binding.tvTitle.clearStroke()

            }
            binding.root.isSelected = item.isSelected
            binding.tvTitle.text = item.labelName
        }
    }


    private class ClickLabelItem(
        val setup: BindingAdapter,
        val popWindow: BBSTopicPopWindow
    ) :
        Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
        /**
         * Tapping the label that is already selected returns early: no callback fires and the
         * popup stays open.
         */
        override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {

            val item = holder.getModel<LabelModel>()
            if (item.isSelected) {
                return
            }
            // The models are ISelectItem values, so only LabelModel entries have their flag
            // cleared.
            setup.models?.forEach { original ->
                if (original is LabelModel) {
                    original.isSelected = false
                }
            }
            item.isSelected = true
            // A full refresh is used because the position of the previous selection is not
            // tracked.
            setup.notifyDataSetChanged()
            popWindow.callback.invoke(item)
            popWindow.dismiss()
        }


    }
}
