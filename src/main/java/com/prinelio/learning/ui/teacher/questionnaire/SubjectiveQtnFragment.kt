/*
 * Shows one subjective questionnaire question. A header shows how many people took part, with the
 * count in the main colour, and below it a list of every submitted answer with its date and time.
 * The question comes from the base class and is cast to QtnQuestion. This fragment has no view
 * model, and render does nothing.
 */
package com.prinelio.learning.ui.teacher.questionnaire

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ItemSubjectiveBinding
import com.prinelio.learning.model.teacher.QtnQuestion
import com.prinelio.learning.model.teacher.QuestionItem
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

class SubjectiveQtnFragment : BaseQtnQuestionFragment<HomeworkViewState, HomeworkViewAction>() {

    /**
     * Set to null, so this fragment uses no state from a view model.
     */
    override var viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null
    override val layoutResId: Int get() = R.layout.layout_subjective_question

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val tvJoin = view.findViewById<TextView>(R.id.tvJoin)
        // The cast throws if the base class holds any other kind of question.
        val question = question as QtnQuestion
        tvJoin.text = SpannedString(SpannableStringBuilder().apply {
            append("共有")
            // Only the count gets the colour span. The text around it stays in the default colour.
            append(question.joinCount.toString(), ForegroundColorSpan(resources.getColor(R.color.main_color)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("人参与问卷")
        })

        view.findViewById<RecyclerView>(R.id.rv).linear()
            .divider {
                // Adds spacing between answer rows.
                setDivider(32, true)
            }.setup {
                addType<QuestionItem>(R.layout.item_subjective)
                onBind {
                    val item = getModel<QuestionItem>()
                    ItemSubjectiveBinding.bind(itemView).apply {
                        content.text = item.content
                        // The submit date and time are shown together, separated by a single
                        // space.
                        date.text = "${item.submitDate} ${item.submitTime}"
                    }
                }
            }.models = question.itemList
    }

    override fun render(viewState: HomeworkViewState) {
    }
}
