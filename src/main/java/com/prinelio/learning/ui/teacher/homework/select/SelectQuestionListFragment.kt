/*
 * Shows a paged, checkable list of question-bank questions for one course and question type, and
 * keeps the checks in step with the selection held by the hosting SelectQuestionActivity. Refresh
 * and load-more on the state layout send LoadQuestions intents, with the current keyword and sort
 * order, to the view model, and render either replaces or appends the rows. A GroupSelectedEvent
 * changes that filter and starts a reload. A QuestionsRemoved event unchecks the removed
 * questions. setArgs must run before the fragment is shown, because both the course id and the
 * question type are read from its arguments.
 */
package com.prinelio.learning.ui.teacher.homework.select

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.time.dpToPx
import app.time.HtmlTextHelper as HtmlTextRenderer
import com.prinelio.learning.databinding.FrgSelectQuestionBinding
import com.prinelio.learning.model.teacher.QuestionBankModel
import com.prinelio.learning.model.teacher.QuestionModel
import com.prinelio.learning.model.teacher.QuestionType
import com.wosika.kale.base.BaseFragment
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.event.AppEvent

// 题库
class SelectQuestionListFragment : BaseFragment<ReviewHomeworkListEvent, SelectQuestionListIntent>() {
    private lateinit var binding: FrgSelectQuestionBinding

    private val courseId: String by lazy {
        // The !! throws if setArgs was not called first, and viewModel reads this on first access
        // through its factory.
        requireArguments().getString("courseId")!!
    }
    /**
     * keyword and sortOrder stay empty until a GroupSelectedEvent arrives, and they are sent with
     * every LoadQuestions intent.
     */
    private var keyword = ""
    private var sortOrder = ""
    override val viewModel: SelectQuestionListViewModel by viewModels { SelectQuestionListViewModel.Factory(courseId) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FrgSelectQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRefresh ends with showLoading, which fires onRefresh, so the first page loads here.
        setupRefresh()
        setupRecyclerView()

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            viewLifecycleOwner,
            AppEvent.GroupSelectedEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Default,
            false
        ) { event: AppEvent.GroupSelectedEvent ->
            keyword = event.keyword
            // This handler runs on Dispatchers.Default, so the view call is moved to Main.
            // showLoading then fires onRefresh again with the new keyword and sortOrder.
            sortOrder = event.sortOrder
            lifecycleScope.launch(Dispatchers.Main) {
                binding.stateLayout.showLoading()
            }
        }
        // 监听删除题目消息
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            viewLifecycleOwner,
            AppEvent.QuestionsRemoved::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: AppEvent.QuestionsRemoved ->
            AppLogger.debug("收到删除题目消息")
            // Any failure here, such as a host activity of another type, is logged instead of
            // crashing.
            kotlin.runCatching {
                val removeSequence = event.ids.asSequence()
                removeSequence.forEach { AppLogger.debug("需要删除的题目id $it") }
                val selectedQuestions = (activity as SelectQuestionActivity).getSelectedQuestions()
                // The activity's selection is matched on id, while the rows below are matched on
                // tsiId.
                selectedQuestions.removeIf { removeSequence.contains(it.id) }
                val list = binding.rv.models
                list?.forEach { entry ->
                    if (entry is QuestionModel && removeSequence.contains(entry.tsiId)) {
                        AppLogger.debug("取消选中 ${entry.tsiId}")
                        // For example, if ids holds "7" and a row has tsiId "7", the model flag is
                        // cleared and the question is also removed from the activity.
                        entry.isChecked(false)
                        updateSelection(entry, false)
                    }
                }
                // A full rebind redraws every checkbox from the updated flags.
                binding.rv.bindingAdapter.notifyDataSetChanged()
                (activity as SelectQuestionActivity).updateSelectedCount()
            }.onFailure {
                AppLogger.error(it)
            }

        }

    }

    private fun bindViewHolder(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<QuestionModel>()
        val tv = holder.itemView.findViewById<TextView>(R.id.tv)
        val cb = holder.itemView.findViewById<CheckBox>(R.id.cb)
        val tvEllipsize = holder.itemView.findViewById<TextView>(R.id.tvEllipsize)

        tv.text = HtmlTextRenderer.renderHtml(tv, item.text)
        tv.maxLines = Int.MAX_VALUE
        // The old listener is detached first, so setting isChecked on a recycled holder does not
        // change the previous item's selection.
        cb.setOnCheckedChangeListener(null)
        // A row shows as checked if either its own flag or the activity's answer for it is true.
        cb.isChecked = item.isChecked || isQuestionSelected(item) == true

        cb.setOnCheckedChangeListener { _, isChecked ->
            item.isChecked(isChecked)
            updateSelection(item, isChecked)
        }
        // A null isExpand means the text has not been measured yet. post waits for layout so
        // lineCount is valid. Text over two lines is collapsed and marked false. Shorter text
        // keeps null, so it is measured again on the next bind.
        if (item.isExpand == null) {
            tvEllipsize.visibility = View.GONE
            tv.post {
                if (tv.lineCount > 2) {
                    tvEllipsize.visibility = View.VISIBLE
                    tv.maxLines = 2
                    updateExpandState(false, tv, tvEllipsize, item)
                } else {
                    tvEllipsize.visibility = View.GONE
                    tv.maxLines = Int.MAX_VALUE
                }
                item.isExpand?.let {
                    updateExpandState(it, tv, tvEllipsize, item)
                }
            }
        } else {
            // Rows already measured get back the state they saved.
            tvEllipsize.visibility = View.VISIBLE
            updateExpandState(item.isExpand!!, tv, tvEllipsize, item)
        }
        tvEllipsize.setOnClickListener {
            // The toggle is only visible once isExpand has been set, so the !! applies only to
            // measured, long rows.
            updateExpandState(!item.isExpand!!, tv, tvEllipsize, item)

        }
        // Text under 25 characters gets a 12dp top margin, and longer text gets 0. Both branches
        // set the value because holders are recycled.
        if (item.text.length < 25) {
            (tv.layoutParams as ViewGroup.MarginLayoutParams).also {
                it.topMargin = dpToPx(12)
                tv.layoutParams = it
            }

        } else {
            (tv.layoutParams as ViewGroup.MarginLayoutParams).also {
                it.topMargin = dpToPx(0)
                tv.layoutParams = it
            }
        }

    }

    private fun isQuestionSelected(item: QuestionModel): Boolean {
        return (requireActivity() as SelectQuestionActivity).updateQuestion(item)
    }

    private fun resolveQuestionType(): QuestionType {
        val type = requireArguments().getString("questionType")
        // A missing or unknown type string falls back to QuestionType.Single.
        return enumValues<QuestionType>().firstOrNull { v -> v.requestType == type } ?: QuestionType.Single
    }

    /**
     * This replaces the whole arguments bundle, so it must be called before the fragment is
     * attached.
     */
    fun setArgs(questionType: QuestionType, courseId: String) {
        arguments = Bundle().apply {
            putString("courseId", courseId)
            putString("questionType", questionType.requestType)
        }
    }

    private fun setupRecyclerView() {
        binding.rv.linear().divider {
            setDivider()
        }.setup {
            addType<QuestionModel>(R.layout.item_question_bank_question)
            onBind {
                bindViewHolder(this)
            }

        }
    }

    private fun setupRefresh() {
        binding.stateLayout.onRefresh {
            // true asks for the list to restart from the first page, and the load-more branch
            // below passes false to continue.
            viewModel.dispatch(
                SelectQuestionListIntent.LoadQuestions(
                    resolveQuestionType(),
                    true,
                    keyword,
                    sortOrder
                )
            )
        }.onLoadMore {
            viewModel.dispatch(
                SelectQuestionListIntent.LoadQuestions(
                    resolveQuestionType(),
                    false,
                    keyword,
                    sortOrder
                )
            )
        }.showLoading()
    }

    fun getDrawableWithBounds(id: Int): Drawable? {
        // This throws if the fragment is detached. Bounds are set because setCompoundDrawables
        // draws only a drawable that already has bounds.
        val drawable = ContextCompat.getDrawable(context!!, id)
        drawable?.run {
            setBounds(0, 0, this.minimumWidth, this.minimumHeight)
        }
        return drawable
    }

    override fun render(viewState: ReviewHomeworkListEvent) {
        when (viewState) {
            ReviewHomeworkListEvent.ShowError -> {
                binding.stateLayout.showError()
            }

            is ReviewHomeworkListEvent.RefreshIntent -> {
                val listQuestionCType = viewState.page.data
                // On refresh the rows are replaced and the refresh indicator is finished. On load
                // more the page is appended.
                if (viewState.isRefresh) {
                    binding.rv.models = listQuestionCType
                    binding.stateLayout.finish()
                } else {
                    binding.rv.bindingAdapter.addModels(listQuestionCType)
                }

                // An empty list after either path shows the empty state. Otherwise showContent is
                // told whether more pages remain.
                if (binding.rv.bindingAdapter.models?.size == 0) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showContent(!viewState.isLastPage)
                }
            }

            else -> {}
        }
    }

    /**
     * The activity owns the selected list. Checking a row adds or replaces that question, and
     * unchecking removes it.
     */
    fun updateSelection(item: QuestionModel, isChecked: Boolean) {
        val selectedQuestions = (requireActivity() as SelectQuestionActivity)
        if (isChecked) {
            selectedQuestions.addOrReplaceQuestion(item)
        } else {
            selectedQuestions.removeQuestion(item)
        }
    }

    fun updateExpandState(
        expand: Boolean,
        tv: TextView,
        tvEllipsize: TextView,
        item: QuestionBankModel,
    ) {
        // Failures inside are dropped without logging.
        kotlin.runCatching {
            if (!expand) {
                tvEllipsize.setText(R.string.expand)
                tv.maxLines = 2
                tvEllipsize.setCompoundDrawables(
                    null, null,
                    getDrawableWithBounds(R.drawable.ic_unfold),
                    null
                )
            } else {
                tvEllipsize.setText(R.string.reduce)
                tv.maxLines = Int.MAX_VALUE
                tvEllipsize.setCompoundDrawables(
                    null, null, getDrawableWithBounds(R.drawable.ic_fold),
                    null
                )
            }
            // The state is stored on the model, so a rebind of this row restores the same expanded
            // or collapsed view.
            item.isExpand(expand)

        }

    }

}
