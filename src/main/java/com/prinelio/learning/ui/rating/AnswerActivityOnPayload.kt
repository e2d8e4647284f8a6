/*
 * Applies a partial rebind to the option row by assigning the first payload, as a QuestionModel,
 * to the row's binding instead of doing a full bind.
 */
package com.prinelio.learning.ui.rating

import com.drake.brv.BindingAdapter
import com.prinelio.learning.databinding.ItemAnswerTitleIiChildIiBinding
import com.prinelio.learning.model.QuestionModel

object AnswerActivityOnPayload :
    (BindingAdapter.BindingViewHolder, MutableList<Any>) -> Unit {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        payloads: MutableList<Any>
    ) {
        // The payload list must not be empty and its first element must be a QuestionModel;
        // otherwise the indexing or the cast throws.
        val questionModel = payloads[0] as QuestionModel
        val childBinding = holder.getBinding<ItemAnswerTitleIiChildIiBinding>()
        childBinding.questionModel = questionModel
    }
}
