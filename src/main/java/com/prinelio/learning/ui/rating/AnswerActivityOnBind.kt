/*
 * Binds the rows of one question item's nested list. The title row (item_title_child_i) gets its
 * layout, numbered title text and video list from the activity. Any other row is treated as the
 * option row: it receives the question model and, only in view mode 2, touch listeners on its
 * three option views. Releasing a touch on an option passes that option's text view and select
 * icon, the question position and the activity's enabledChoose flag to activity.applyChoice.
 */
package com.prinelio.learning.ui.rating

import android.view.MotionEvent
import android.view.View
import com.drake.brv.BindingAdapter
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ItemAnswerTitleIiBinding
import com.prinelio.learning.databinding.ItemAnswerTitleIiChildIiBinding
import com.prinelio.learning.databinding.ItemTitleChildIBinding

class AnswerActivityOnBind(
    private val activity: AnswerActivity,
    private val binding: ItemAnswerTitleIiBinding,
    private val position: Int
) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    companion object {
        /**
         * Turns a raw touch on one option view into a choice and returns whether the event was
         * consumed.
         */
        private fun onItemTouch(
            activity: AnswerActivity,
            binding: ItemAnswerTitleIiBinding,
            childBinding: ItemAnswerTitleIiChildIiBinding,
            position: Int,
            view: View,
            event: MotionEvent?
        ): Boolean {
            // The raw screen Y is stored on the activity for every event, handled or not, and is 0
            // when no event is given.
            activity.touchY = event?.rawY?.toInt() ?: 0
            // Only DOWN and UP return true; any other action, such as move or cancel, returns
            // false and is not consumed.
            when (event!!.action) {
                // consume the down event so that the up event is delivered
                MotionEvent.ACTION_DOWN -> Unit

                // The view id picks the option; any id other than tvOption1 and tvOption2 falls
                // through to the third option's views.
                MotionEvent.ACTION_UP -> when (view.id) {
                    R.id.tvOption1 -> activity.applyChoice(
                        binding,
                        childBinding.tvOption1,
                        childBinding.ivSelect1,
                        position,
                        activity.enabledChoose
                    )

                    R.id.tvOption2 -> activity.applyChoice(
                        binding,
                        childBinding.tvOption2,
                        childBinding.ivSelect2,
                        position,
                        activity.enabledChoose
                    )

                    else -> activity.applyChoice(
                        binding,
                        childBinding.tvOption3,
                        childBinding.ivSelect3,
                        position,
                        activity.enabledChoose
                    )
                }

                else -> return false
            }
            return true
        }
    }

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_title_child_i -> {
                val childBinding = holder.getBinding<ItemTitleChildIBinding>()
                // The title layout is bound only when enabledChoose is true, while the title text
                // and video list below are set in every case.
                if (activity.enabledChoose) {
                    activity.bindTitleLayout(binding.cardView, childBinding.llTitle, null)
                }
                // The title uses the question's required value, which defaults to 0 when there is
                // no model, together with a fixed question-type string.
                activity.setTitleText(
                    childBinding.tvTitle,
                    binding.questionModel?.title,
                    position,
                    "选项题",
                    binding.questionModel?.required ?: 0
                )
                activity.setupVideoList(childBinding.rvVideo, binding.questionModel, position)
            }

            else -> {
                val childBinding = holder.getBinding<ItemAnswerTitleIiChildIiBinding>()
                childBinding.questionModel = binding.questionModel
                // The model is assigned in every view mode, but touch listeners are added only
                // when viewMode is 2; other modes leave the option views' listeners unchanged
                // here.
                if (activity.viewMode != 2) return

                // All three options share one lambda, and onItemTouch tells them apart by view id.
                listOf(
                    childBinding.tvOption1,
                    childBinding.tvOption2,
                    childBinding.tvOption3
                ).forEach { option ->
                    option.setOnTouchListener { view, event ->
                        onItemTouch(
                            activity,
                            binding,
                            childBinding,
                            position,
                            view,
                            event
                        )
                    }
                }
            }
        }
    }


}
