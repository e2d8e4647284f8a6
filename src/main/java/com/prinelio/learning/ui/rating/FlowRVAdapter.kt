/*
 * Lists one question's options, with each row's icon reflecting the choice stored in
 * question.curPosition. Clicks toggle that index, call callBack and redraw every row. When
 * answerMode is 2, clicks do nothing.
 */
package com.prinelio.learning.ui.rating

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.prinelio.learning.R
import com.prinelio.learning.model.OptionModel
import com.prinelio.learning.model.QuestionModel

@StabilityInferred(parameters = 0)
class FlowRVAdapter(
    context: Context,
    var question: QuestionModel?,
    val answerMode: Int,
    private val callBack: () -> Unit
) :
    RecyclerView.Adapter<MyViewHolder>() {
    /**
     * Read once at construction, so assigning a new question later changes the selection that is
     * read but not the rows.
     */
    private val options: List<OptionModel> = question?.optionList.orEmpty()
    private val inflater: LayoutInflater =
        LayoutInflater.from(context)
    private fun onItemClick(childPosition: Int, view: View?) {
        //结果模式(2)不允许选中
        if (answerMode == 2) return
        question?.apply {
            // Tapping the selected row clears it: with curPosition 3, tapping 3 gives -1, and
            // tapping 1 gives 1.
            curPosition = if (curPosition == childPosition) {
                -1
            } else {
                childPosition
            }
        }

        if (question?.curPosition == -1) {
            callBack.invoke()
        } else {
            callBack.invoke()
        }
        // Every row is rebound because the icons of untapped rows also depend on the selection.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: MyViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        with(holder) {
            val option = options[position]
            binding.textView.text = option.optionContent
            val selectedPosition = question?.curPosition ?: -1
            // With selection 2, rows 0 and 1 get circle, row 2 gets ic_selected and later rows get
            // unselect. With nothing selected (-1), every row gets unselect.
            val icon = when {
                position == selectedPosition -> R.drawable.ic_selected
                selectedPosition > position -> R.drawable.circle
                else -> R.drawable.unselect
            }
            binding.iconView.setImageResource(icon)
            binding.root.setOnClickListener { v: View? ->
                onItemClick(position, v)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(inflater.inflate(R.layout.item_answer_child_i, parent, false))
    }

    override fun getItemCount(): Int {
        return options.size
    }
}
