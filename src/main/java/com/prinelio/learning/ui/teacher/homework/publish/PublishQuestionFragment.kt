/*
 * Shows the questions of one question type taken from the parent PublishQuestionActivity and lets
 * the user check rows, fill in scores one by one or in a batch, and remove checked rows. The row
 * checkboxes, the select-all label and updateSummary all work from each model's isChecked flag.
 * Score edits are written straight into the models and the header score is refreshed from the
 * activity's total. A global layout listener lifts the score bar above the soft keyboard, and
 * removals are broadcast on the application-scoped event bus so other screens can react.
 */
package com.prinelio.learning.ui.teacher.homework.publish

import logging.AppLogger
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import toast.ToastUtils
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.time.dpToPx
import app.time.HtmlTextHelper as HtmlTextRenderer
import com.prinelio.learning.databinding.FrgPublishQuestionBinding
import com.prinelio.learning.model.QuestionModel
import com.prinelio.learning.model.teacher.IQuestion
import com.prinelio.learning.model.teacher.KnowledgePointModel
import com.prinelio.learning.model.teacher.QuestionBankModel
import com.prinelio.learning.model.teacher.QuestionType
import com.prinelio.learning.ui.dialog.BatchScoreDialog
import com.prinelio.learning.ui.dialog.PublishConfirmDialog
import com.wosika.kale.base.BaseFragment
import app.event.AppEvent
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

@StabilityInferred(parameters = 0)
class PublishQuestionFragment(val questionType: QuestionType) : BaseFragment<HomeworkViewState, HomeworkViewAction>() {

    override val viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>?
        get() = null

    private lateinit var binding: FrgPublishQuestionBinding

    /**
     * Built on first access, so the fragment must be attached by then. toMutableList makes a new
     * list, so removing rows here leaves the activity's list as it was. The models in it are still
     * shared with the activity. In the special create type, every item gets itemOrientationDrag 3
     * before the copy is made.
     */
    private val questions: MutableList<QuestionBankModel> by lazy {
        val parentActivity = activity as PublishQuestionActivity
        val isSpecialCreateType = parentActivity.isSpecialCreateType()
        parentActivity.filterQuestionsByType(questionType).also {
            it.forEach { item ->
                // 特殊测验题型可以拖动
                if (isSpecialCreateType){
                    item.itemOrientationDrag = 3
                }
            }
        }.toMutableList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppLogger.log("onCreateView fragment ${questionType.typeStr}")
        binding = FrgPublishQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Treats the gap between the root layout's height and the bottom of the visible frame as the
     * keyboard height. Example: height 2000 and rect.bottom 1200 give an offset of 800, which is
     * above 300 (15%). With llScore 100 tall, translationY becomes -(800+100-34) = -866.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        binding.stateLayout.getWindowVisibleDisplayFrame(rect)//rect里面存放了当前可见区域的大小

        val screenHeight: Int = binding.stateLayout.height  //根布局的高度
        val offset =screenHeight -rect.bottom  //计算键盘的高度
        //阈值设置为高度的15%
        if (offset > screenHeight * 0.15) {
            binding.llScore.run {
                translationY = -(offset + binding.llScore.height - 34).toFloat()
            }
        } else {
            binding.llScore.translationY = 0f
        }
    }

    override fun onDestroyView() {
        // The listener reads binding, so it is removed here before the view is torn down.
        binding.stateLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    /**
     * refreshState must run first so the adapter exists before updateSummary and the listeners
     * read it. The keyboard listener is registered last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshState()
        val parentActivity = activity as PublishQuestionActivity
        binding.tvDragTips.setVisibility(if (parentActivity.isSpecialCreateType()) View.VISIBLE else View.GONE)
        binding.tvSelectAll.setOnClickListener {
            onSelectAllClick(it)
        }
        bindClickListeners()
        updateSummary()
        binding.stateLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun onBatchScoreClick(view: View) {
        // Only checked rows get the score, stored as a string. Rebinding all rows then writes the
        // new value into each row's EditText.
        BatchScoreDialog.show(checkedCount) { score ->
            questions.forEach {
                if (it.isChecked) {
                    it.score = "$score"
                }
            }
            ToastUtils.show("批量填分成功")
            binding.rv.bindingAdapter.notifyDataSetChanged()
        }
    }

    private fun onPublishClick(view: View) {
        PublishConfirmDialog.show(checkedCount) {
            // The ids are collected before the checked rows are removed. After removal that
            // information would be gone.
            val ids = questions.filter { it.isChecked }.map {
                (it as IQuestion).id
            }
            questions.removeIf { it.isChecked }
            binding.rv.bindingAdapter.notifyDataSetChanged()
            if (questions.isEmpty()) {
                binding.stateLayout.showEmpty()
            }
            updateSummary()
            (activity as PublishQuestionActivity).validateSelection()
            val event = AppEvent.QuestionsRemoved(ids, questionType)
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            // The event is keyed by its class name and posted with no delay. It carries the
            // removed ids and this fragment's type.
            core.postEvent(AppEvent.QuestionsRemoved::class.java.name, event, 0L)
        }
    }

    /**
     * Clears every check through the adapter and resets the summary and the select-all label.
     * runCatching swallows any failure, such as binding not being initialised yet.
     */
    fun submitChecked() {
        runCatching {
            binding.rv.bindingAdapter.checkedAll(false)
            updateSummary()
            updateSelectAllText(true)
        }
    }

    /**
     * Counts the model flags, not the adapter's own checked state.
     */
    val checkedCount: Int
        get() = questions.count { it.isChecked }

    private fun onItemCheckedChanged(holder: BindingAdapter.BindingViewHolder, model: QuestionBankModel, button: CompoundButton, checked: Boolean) {
        // Updates the adapter's checked state and the model flag together, then refreshes the
        // counts. Unchecking any row means not all rows are checked, so the label goes back to
        // select-all.
        holder.adapter.setChecked(holder.modelPosition, checked)
        model.isChecked(checked)
        updateSummary()
        if (!checked) {
            updateSelectAllText(true)
        }
    }

    private fun onSelectAllClick(view: View?) {
        // Works as a toggle. If every row is checked, all are unchecked; otherwise all are
        // checked. Example: with 3 of 5 checked, all 5 become checked and the label turns to 取消全选.
        // On an empty list all() is true, so nothing changes.
        val allChecked = questions.all { it.isChecked }
        questions.forEach { it.isChecked(!allChecked) }
        updateSelectAllText(allChecked)
        binding.rv.bindingAdapter.notifyDataSetChanged()
        updateSummary()
    }

    private fun setupRecyclerView() {
        binding.rv.linear().divider {
            setDivider()
        }.setup {
            // The three model types share one row layout, but bindQuestionItem and onChecked read
            // each row as QuestionBankModel.
            addType<QuestionBankModel>(R.layout.item_publish_question)
            addType<QuestionModel>(R.layout.item_publish_question)
            addType<KnowledgePointModel.PaperQuestion>(R.layout.item_publish_question)
            onBind {
                bindQuestionItem(this)
            }

            onChecked { position, checked, _ ->
                (getModel<Any>(position) as QuestionBankModel).isChecked(checked)
                notifyItemChanged(position)
            }
        }.models = questions
    }
    private fun refreshState() {
        // The adapter is only set up when there are questions to show.
        binding.stateLayout.showContent()
        if (questions.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            setupRecyclerView()
            binding.stateLayout.showContent()
        }
    }

    fun bindQuestionItem(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<QuestionBankModel>()
        val tvQuestionName = holder.itemView.findViewById<TextView>(R.id.tv)
        val checkbox = holder.itemView.findViewById<CheckBox>(R.id.cb)
        tvQuestionName.text = HtmlTextRenderer.renderHtml(tvQuestionName, item.text)
        // The old listener is cleared before isChecked is set. Otherwise a recycled row's listener
        // from a previous item would fire for this bind.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = item.isChecked
        val etScore = holder.itemView.findViewById<EditText>(R.id.etSore)
        // 移除原有的 TextWatcher（如果有）
        (etScore.tag as? TextWatcher)?.let { watcher ->
            etScore.removeTextChangedListener(watcher)
        }
        etScore.setText(item.score)
        // 为当前 item 设置新的 TextWatcher，并保存以便下次解绑
        val newWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The raw text is stored as typed, empty text included. The header then shows the
                // activity's current total and whether scoring is complete.
                item.score = s.toString()
                // 分配分数之后，立刻校验总分是否超标。
                val parentActivity = activity as PublishQuestionActivity
                updateScoreDisplay(maxScore, parentActivity.isScoreComplete())
            }
        }
        etScore.addTextChangedListener(newWatcher)
        etScore.tag = newWatcher
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemCheckedChanged(holder, item, buttonView, isChecked)
        }
    }

    override fun render(viewState: HomeworkViewState) {
        // nothing to do
    }

    /**
     * Read from the activity on every access rather than cached.
     */
    val maxScore get() = (activity as PublishQuestionActivity).getTotalScore()
    /**
     * A snapshot of the list taken on each read. The models themselves are shared, not copied.
     */
    val questionsCopy: List<QuestionBankModel> get() = questions.toList()

    @SuppressLint("NotifyDataSetChanged")
    fun bindClickListeners() {
        binding.btnSetScore.setOnClickListener { onBatchScoreClick(it) }
        binding.btnRemove.setOnClickListener{ onPublishClick(it) }
    }

    fun updateScoreDisplay(score: Int, show: Boolean) {
        // A total above 100 is shown in color_fd6f6a, anything else in color_f4aa2f. Example: 120
        // turns red-toned, 90 does not.
        binding.tvCurrentScore.run {
            setTextColor(ContextCompat.getColor(requireContext(),
                if (score > 100) R.color.color_fd6f6a else R.color.color_f4aa2f))
            text = "$score"
        }
        binding.ivResult.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun updateSummary() {
        val selectedCount = checkedCount
        // Example: with 2 of 5 checked, the label reads 全选, the count reads "2/5" with "2" in
        // main_color, and both buttons are enabled. With an empty list the count reads "0/0" and
        // the remove button fades to 0.6 alpha.
        val allChecked = questions.isNotEmpty() && selectedCount == questions.size
        updateSelectAllText(!allChecked)
        // 已选数量用不同颜色展示
        val dataText = SpannableStringBuilder()
        val labelSelectedDataSpan = ForegroundColorSpan(resources.getColor(R.color.main_color))
        val start = dataText.length
        dataText.apply {
            append("$selectedCount")
            setSpan(labelSelectedDataSpan, start, dataText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        dataText.append("/${questions.size}")
        binding.tvSelectCount.text = SpannedString(dataText)
        binding.btnRemove.setEnabled(selectedCount > 0)
        binding.btnSetScore.setEnabled(selectedCount > 0)
        if (!binding.btnRemove.isEnabled) {
            binding.btnRemove.setAlpha(0.6f)
        } else {
            binding.btnRemove.setAlpha(1f)
        }
    }

    /**
     * true means the next tap would select all rows, so it shows 全选. false means it would clear
     * them, so it shows 取消全选.
     */
    fun updateSelectAllText(toSelectAll: Boolean) {
        if (toSelectAll) {
            binding.tvSelectAll.setText("全选")
        } else {
            binding.tvSelectAll.setText("取消全选")
        }
    }

    companion object {
        const val STABILITY_PARAMS = 8
    }

}
