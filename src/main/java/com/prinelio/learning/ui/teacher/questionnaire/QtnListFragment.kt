/*
 * Shows a paged list of questionnaires for the course held by the hosting activity. Taps,
 * pull-to-refresh and load-more are dispatched as actions to a view model built for that course
 * id. The view model answers through render, which replaces or appends items, shows the empty or
 * error view, updates the total, or opens the detail screen. The binding exists only between
 * onCreateView and onDestroyView, so every use of it is null-checked.
 */
package com.prinelio.learning.ui.teacher.questionnaire

import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.FrgCourseQuestionnaireBinding
import com.prinelio.learning.databinding.ItemQuestionnaireBinding
import com.prinelio.learning.model.teacher.QuestionnaireModel
import com.prinelio.learning.model.teacher.TeachingCourseModel
import com.prinelio.learning.ui.teacher.ClassDetailActivity
import com.prinelio.learning.ui.teacher.courseOf
import com.wosika.kale.base.BaseFragment

class QtnListFragment : BaseFragment<QtnListState, QtnListAction>() {

    /**
     * The factory reads the course id from the activity, so the fragment must be attached to a
     * ClassDetailActivity before the view model is first used.
     */
    override val viewModel: QtnListViewModel by viewModels {
        QtnListViewModel.Factory(courseModel().courseId)
    }

    private var binding: FrgCourseQuestionnaireBinding? = null

    // The hosting activity holds the course this list belongs to
    private fun courseModel(): TeachingCourseModel =
        (requireActivity() as ClassDetailActivity).courseOf()

    private fun setupList() {
        val binding = binding ?: return
        binding.rv.linear().divider(R.drawable.list_divider).setup {
            addType<QuestionnaireModel>(R.layout.item_questionnaire)
            onClick(R.id.item) {
                val model = getModel<QuestionnaireModel>()
                viewModel.dispatch(QtnListAction.OpenDetail(model))
            }
            onBind {
                val binding = ItemQuestionnaireBinding.bind(itemView)
                TextStyleUtils.applyTitleStyle(binding.tvTitle)
                val model = getModel<QuestionnaireModel>()
                binding.tvTitle.text = model.title
                // A status image id of -1 means no icon; INVISIBLE rather than GONE keeps the
                // icon's space in the row.
                binding.ivStatus.visibility = if (model.statusImageResId == -1) View.INVISIBLE else View.VISIBLE
                if (model.statusImageResId != -1) {
                    binding.ivStatus.setImageResource(model.statusImageResId)
                }
                // Counts over 999 are capped for display, e.g. 1500 shows as "999+" and 999 shows
                // as "999".
                binding.tvCount.text = model.commitCount.let { count -> if (count > 999) "999+" else count.toString() }
                binding.tvDate.text = "${model.startDate}至${model.endDate}"
            }
        }
        binding.stateLayout.recyclerViewId = R.id.rv
        // A refresh requests the first page with true, and load-more requests the next page with
        // false.
        binding.stateLayout.onRefresh {
            viewModel.dispatch(QtnListAction.LoadPage(true))
        }.onLoadMore {
            viewModel.dispatch(QtnListAction.LoadPage(false))
        }
        binding.stateLayout.showLoading()
    }

    override fun render(state: QtnListState) {
        if (state == QtnListState.Empty) {
            binding?.stateLayout?.showError()
        } else if (state is QtnListState.Loaded) {
            // A refresh replaces all models and ends the refresh indicator; any other page is
            // appended to the list.
            if (state.refresh) {
                binding?.rv?.bindingAdapter
                    ?.models = state.items
                binding?.stateLayout?.finishRefresh()
            } else {
                binding?.rv?.bindingAdapter
                    ?.addModels(state.items)
            }
            // The empty check uses the adapter's whole list, so an empty later page keeps the
            // content shown; !isLast leaves load-more enabled until the last page.
            if (binding?.rv?.bindingAdapter?.models?.size == 0) {
                binding?.stateLayout?.showEmpty()
            } else {
                binding?.stateLayout?.showContent(!state.isLast)
            }

            binding?.tvCount?.let { view ->
                SpannableStringBuilder().run {
                    append("共有")
                    val color = resources.getColor(R.color.main_color)
                    // Only the total's digits are coloured; e.g. a total of 12 colours just "12"
                    // between the two fixed texts.
                    val start = length
                    append(state.total.toString())
                    setSpan(ForegroundColorSpan(color), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("个问卷")
                    view.text = SpannedString(this)
                }
            }
        } else if (state is QtnListState.DetailState) {
            val questionnaire = state.response.data
            QtnDetailActivity.start(requireActivity(), questionnaire!!, questionnaire.title)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrgCourseQuestionnaireBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the destroyed view hierarchy, and render's null-safe calls then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }
}
