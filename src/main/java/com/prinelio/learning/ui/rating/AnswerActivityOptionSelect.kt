/*
 * Handles a pick from one of a question's three cascading option levels. Picking level 1 clears
 * levels 2 and 3, and picking level 2 clears level 3. The activity's answer map, keyed by question
 * id, then records the option's ancestor if it has one, or else the option's own id. The activity
 * updates its answer state, and adapter item 1 of rvTitle is refreshed with the model as payload,
 * the shape AnswerActivityOnPayload reads. When autoScrollGoBottom is set and this is the last
 * item of its list, the list is stacked from the end and scrolled down.
 */
package com.prinelio.learning.ui.rating

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ItemAnswerTitleIiBinding
import com.prinelio.learning.model.OptionModel
import com.drake.brv.utils.bindingAdapter

class AnswerActivityOptionSelect(
    private val textView: AppCompatTextView,
    private val binding: ItemAnswerTitleIiBinding,
    private val activity: AnswerActivity,
    private val isBanner: Boolean,
    private val position: Int
) : (OptionModel) -> Unit {
    override fun invoke(option: OptionModel) {
        // Picking the option whose id already matches the text view's tag does nothing: it clears
        // no levels, writes no answer and does no refresh.
        if (textView.tag == option.id) return
        when (textView.id) {
            R.id.tvOption1 -> {
                binding.questionModel?.option1 = option
                binding.questionModel?.option2 = null
                binding.questionModel?.option3 = null
            }

            R.id.tvOption2 -> {
                binding.questionModel?.option2 = option
                binding.questionModel?.option3 = null
            }

            R.id.tvOption3 -> {
                binding.questionModel?.option3 = option
            }
        }
        if (option.ancestor == null) {
            // A null question model or id gives an empty-string key.
            activity.answerMap[binding.questionModel?.id.orEmpty()] = option.id
        } else {
            activity.answerMap[binding.questionModel?.id.orEmpty()] = option.ancestor
        }
        activity.updateAnswerState()
        if (isBanner) {
            // In banner mode, the last-item check uses rvTitle's own item count with no header
            // offset.
            binding.rvTitle.bindingAdapter.notifyItemChanged(1, binding.questionModel)
            if (activity.autoScrollGoBottom && binding.rvTitle.adapter?.itemCount == position + 1) {
                val layoutManager = binding.rvTitle.layoutManager as LinearLayoutManager
                layoutManager.stackFromEnd = true
                layoutManager.scrollToPositionWithOffset(
                    binding.rvTitle.adapter?.itemCount ?: position, Int.MAX_VALUE
                )
            }
        } else {
            binding.rvTitle.bindingAdapter.notifyItemChanged(1, binding.questionModel)
            // rvAnswer's header count is added so that the question position matches the adapter
            // position. For example, with 1 header and 10 questions the item count is 11, and
            // position 9 gives 9 + 1 + 1 = 11, which counts as the last item.
            val offset = activity.bind.rvAnswer.bindingAdapter.headerCount
            if (activity.autoScrollGoBottom &&
                activity.bind.rvAnswer.adapter?.itemCount == (position + offset) + 1
            ) {
                val layoutManager = activity.bind.rvAnswer.layoutManager as LinearLayoutManager
                layoutManager.stackFromEnd = true
                layoutManager.scrollToPositionWithOffset(
                    activity.bind.rvAnswer.adapter?.itemCount ?: position,
                    Int.MAX_VALUE
                )
            }
        }
    }
}
