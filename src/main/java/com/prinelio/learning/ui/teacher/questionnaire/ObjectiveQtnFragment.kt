/*
 * Shows the results of one objective questionnaire question. It displays a line with the number of
 * participants and, for each option, a row with its title and a bar showing how many chose it. The
 * view model is null and render does nothing, so all content is set once when the view is created.
 */
package com.prinelio.learning.ui.teacher.questionnaire

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ItemOptionTcBinding
import com.prinelio.learning.model.teacher.QtnQuestion
import com.prinelio.learning.model.teacher.QuestionItem
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

class ObjectiveQtnFragment : BaseQtnQuestionFragment<HomeworkViewState, HomeworkViewAction>() {

    override val viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null
    override val layoutResId: Int get() = R.layout.layout_single_question
    
    fun bindOptionItems() {
        val container = requireView().findViewById<LinearLayout>(R.id.llOption)
        val question = question as QtnQuestion
        question.options.forEachIndexed { index, qtn ->
            val binding = ItemOptionTcBinding.inflate(layoutInflater, container, false)
            binding.tvItemTitle.text = (qtn as QuestionItem).questionTitle
            val optionCount = question.joinCount
            // Each bar is the option's share of participants, and a missing choose count counts as
            // 0. For example, 5 of 20 gives 0.25 with the label "5". A zero participant count
            // skips the division and shows an empty bar labelled "0".
            if (optionCount != 0) {
                val countNum = qtn.chooseCount ?: 0
                binding.pbProgress.labelText = countNum.toString()
                binding.pbProgress.progress = countNum.toFloat() / optionCount
            } else {
                binding.pbProgress.labelText = "0"
                binding.pbProgress.progress = 0f
            }
            container.addView(binding.root)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 参与问卷人数
        val tvJoin = view.findViewById<TextView>(R.id.tvJoin)
        val question = question as QtnQuestion
        tvJoin.text = SpannedString(SpannableStringBuilder().apply {
            append("共有")
            val span =  ForegroundColorSpan(resources.getColor(R.color.main_color))
            // start and end bracket only the count, so only the number takes the main colour. For
            // example, after the two-character prefix, a count of 12 spans 2 to 4.
            val start = length
            append(question.joinCount.toString())
            val end = length
            setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("人参与问卷")
        })
        // Runs after super.onViewCreated has inflated the question layout into the content
        // container.
        bindOptionItems()
    }

    override fun render(viewState: HomeworkViewState) {
    }
}
