/*
 * Lets a teacher choose, for each question type, how many questions to draw at random and what
 * each one scores, then publish the selection. `onCreate` builds four input rows, pre-fills them
 * from any passed homework detail and shows a loading state until `render` gets `Loaded`.
 * `onLoaded` sets the per-type caps in `randomItems` and builds the knowledge-point dialog. Row
 * text watchers keep `counts` and `scores` in step with the inputs, so the summary line and
 * `onPublishClick` read the arrays rather than the views. A `Success` state posts two app-wide
 * events and closes the screen.
 */
package com.prinelio.learning.ui.teacher.homework.random

import app.common2.initBack
import app.common2.setTitleText
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.forEachIndexed
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toast.ToastUtils
import logging.AppLogger
import app.event.AppEvent
import app.common2.NumberFormatUtils
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActRandomPublishQuestionBinding
import com.prinelio.learning.databinding.ItemRandomQuestionBinding
import com.prinelio.learning.model.teacher.HomeworkInfoModel
import com.prinelio.learning.model.teacher.HomeworkModel
import com.prinelio.learning.model.teacher.KnowledgeUiModel
import com.prinelio.learning.model.teacher.LoreInfoModel
import com.prinelio.learning.model.teacher.QuestionType
import com.prinelio.learning.ui.dialog.linkage.LinkageDialogs
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.dialog.linkage.ILinkGroup
import com.prinelio.learning.ui.teacher.homework.edit.EditHomeworkIntent
import com.kongzue.dialogx.dialogs.BottomDialog
import com.wosika.kale.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 随机出题
 */
class RandomQuestionActivity : BaseActivity<RandomQuestionViewState, RandomQuestionAction>() {

    private val binding by lazy { ActRandomPublishQuestionBinding.inflate(layoutInflater) }
    /**
     * The factory always returns the instance built here, but `ViewModelProvider` hands back an
     * already stored `RandomQuestionViewModel` for this owner if one exists, so on recreation the
     * new instance is thrown away.
     */
    override val viewModel: RandomQuestionViewModel by lazy {
        val model = RandomQuestionViewModel(courseId(), editIntent())
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        })[RandomQuestionViewModel::class.java]
    }

    /**
     * Taken from the edit intent and only read in `render` to give `HomeworkIdEvent` its id, which
     * may be null.
     */
    private val homeworkModel: HomeworkModel? by lazy {
        editIntent().homeworkModel
    }

    /**
     * Null when the launcher was given no detail model, in which case `fillCounts` leaves every
     * row at its initial values.
     */
    private val homeworkInfo: HomeworkInfoModel? by lazy {
        intent.getParcelableExtra("homeworkDetailModel")
    }

    /**
     * Stays null until the first `Loaded` state, so `onSelectClick` does nothing before then.
     */
    private var bottomDialog: BottomDialog? = null
    /**
     * Sum of the four available-question caps, recomputed by `applyLoreInfo` and shown as the
     * first number in the summary line.
     */
    private var totalCount = 0

    /**
     * A lazy mapping over the current lore list, so the ids are read each time the sequence is
     * iterated. It is null until data loads and is passed unchanged into `Publish`.
     */
    private var knowledgePointIds: Sequence<String>? = null
    /**
     * Index 0..3 is single, multi, judge, subjective. This must match the type order
     * used by buildItemRows, the row order in binding.contentLayout, the field order in fillCounts and
     * the randomItems order in applyLoreInfo.
     */
    private val scores = arrayListOf(0f, 0f, 0f, 0f)
    /**
     * Question counts per type, in the same index order as `scores`. They are written by
     * `fillCounts` and the count watchers.
     */
    private val counts = arrayListOf(0, 0, 0, 0)
    /**
     * Empty until `applyLoreInfo` runs, so the row watchers' `randomItems[index]` throws before
     * then and `runCatching` drops that edit.
     */
    private var randomItems = listOf<KnowledgeUiModel.RandomItem>()
    /**
     * Keeps its initial value until a group is confirmed in the bottom dialog, and is sent as-is
     * with `Publish`.
     */
    private var selectedGroupValue = ""


    companion object Launcher {
        /**
         * The extra keys "intent", "courseId" and "homeworkDetailModel" must match the keys read
         * by `editIntent`, `courseId` and `homeworkInfo`.
         */
        fun launch(
            context: Context,
            editIntent: EditHomeworkIntent.Edit,
            homeworkDetailModel:HomeworkInfoModel?,
            courseId: String
        ) {
            val intent = Intent(context, RandomQuestionActivity::class.java)
            intent.putExtra("intent", editIntent)
            intent.putExtra("courseId", courseId)
            intent.putExtra("homeworkDetailModel", homeworkDetailModel)
            context.startActivity(intent)
        }
    }

    /**
     * Throws if the activity was started without the "courseId" extra, which can happen when
     * `launch` is bypassed.
     */
    private fun courseId(): String = intent.getStringExtra("courseId")!!

    /**
     * Throws if the "intent" extra is missing or is not an `EditHomeworkIntent.Edit`.
     */
    private fun editIntent(): EditHomeworkIntent.Edit =
        intent.getParcelableExtra<Parcelable>("intent")!! as EditHomeworkIntent.Edit

    /**
     * Back and outside taps cannot dismiss this dialog, so the screen closes only when the user
     * confirms.
     */
    private fun confirmExit() {
        val dialog = YesOrNoDialog(this)
        dialog.message = "您还未选择题目，是否确定离开"
        dialog.setBackPressEnable(false)
        dialog.setOutSideDismiss(false)
        dialog.confirmCallback = { finish() }
        dialog.showPopupWindow()
    }

    /**
     * The screen starts in its loading state, and each pull-to-refresh dispatches `Refresh` again.
     */
    private fun setupRefresh() {
        binding.stateLayout.onRefresh {
            viewModel.dispatch(RandomQuestionAction.Refresh)
        }.showLoading()
    }

    /**
     * Checks run in a fixed order: blank count text, blank score text, a nonzero count with a zero
     * score, no questions at all, and finally a total of exactly 100.
     */
    private fun onPublishClick(view: View) {
        if (hasEmptyCount()) {
            ToastUtils.show("题数设置不合法")
            return
        }
        if (hasEmptyScore()) {
            ToastUtils.show("分值设置不合法")
            return
        }
        if (hasZeroScoreWithCount()) {
            ToastUtils.show("单个题目分值不可为0")
            return
        }
        var totalScore = 0f
        // Each type adds count × score. For example, 10 single-choice at 5 plus 5 judge at 10
        // gives 50 + 50 = 100.
        counts.indices.forEach {
            totalScore += counts[it] * scores[it]
        }
        // `reduce` is safe here because `counts` always holds four elements.
        val finalTotalCount = counts.reduce { acc, i -> acc + i }
        // With zero questions selected the total is also zero, so this reuses the not-100 message.
        if (finalTotalCount <= 0) {
            ToastUtils.show("总分不等于100分，请检查后再发布")
            return
        }
        // This is an exact float comparison, so the sum must land on 100f.
        if (totalScore == 100f) {
            // 弹窗
            val dialog = YesOrNoDialog(this)
            dialog.setBackPressEnable(false)
            dialog.setOutSideDismiss(false)
            dialog.message = "是否确定发布选题"
            // `editIntent()` is read again when the user confirms, and scores are sent as text
            // with trailing zeros trimmed.
            dialog.confirmCallback = {
                dialog.dismiss()
                viewModel.dispatch(
                    RandomQuestionAction.Publish(
                        editIntent(),
                        selectedGroupValue,
                        knowledgePointIds,
                        counts[0],
                        NumberFormatUtils.trimTrailingZeros(scores[0].toString()),
                        counts[1],
                        NumberFormatUtils.trimTrailingZeros(scores[1].toString()),
                        counts[2],
                        NumberFormatUtils.trimTrailingZeros(scores[2].toString()),
                        counts[3],
                        NumberFormatUtils.trimTrailingZeros(scores[3].toString())
                    )
                )
            }
            dialog.showPopupWindow()

        } else {
            ToastUtils.show("总分不等于100分，请检查后再发布")
        }
    }

    private fun onSelectClick(view: View) {
        AppLogger.log("点击弹窗")
        bottomDialog?.show()
    }

    override fun onBackPressed() {
        // Routes the system back key through the same confirmation as the toolbar back button,
        // instead of closing at once.
        confirmExit()
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack { confirmExit() }
        setTitleText(editIntent().title)
        // The rows must exist before `fillCounts` and `applyLoreInfo` address them by child index.
        buildItemRows()
        setupRefresh()
        binding.nextStepLabel.setOnClickListener { onPublishClick(it) }
        // Runs before any data loads, so the watchers fired by these `setText` calls hit the empty
        // `randomItems` and do nothing. That is why this method writes `counts` and `scores`
        // directly.
        fillCounts()
    }

    /**
     * Missing counts or scores in the detail model become 0.
     */
    private fun fillCounts() {
        val detailModel = homeworkInfo ?: return
        counts[0] = detailModel.danxuanNum ?: 0
        counts[1] = detailModel.duoxuanNum ?: 0
        counts[2] = detailModel.panduanNum ?: 0
        counts[3] = detailModel.wendaNum ?: 0
        scores[0] = detailModel.danxuanScore ?: 0f
        scores[1] = detailModel.duoxuanScore ?: 0f
        scores[2] = detailModel.panduanScore ?: 0f
        scores[3] = detailModel.wendaScore ?: 0f
        // Assumes the container holds only the four rows, in type order.
        binding.contentLayout.forEachIndexed { index, view ->
            view.findViewById<TextView>(R.id.etQuestionCount).text = counts[index].toString()
            view.findViewById<TextView>(R.id.etScore).text =
                NumberFormatUtils.trimTrailingZeros(scores[index].toString())
        }
        // `totalCount` is still 0 at this point, so the summary shows no available questions until
        // data loads.
        refreshSummary()
    }

    @SuppressLint("SetTextI18n")
    private fun buildItemRows() {
        // Each row is inflated without attaching and then added in order, so its child index
        // matches the type index used by the arrays.
        listOf(QuestionType.Single, QuestionType.Multi, QuestionType.Judge, QuestionType.Subjective).forEachIndexed { index, type ->
            val itemBinding = ItemRandomQuestionBinding.inflate(
                layoutInflater, binding.contentLayout, false
            )
            itemBinding.tvQuestionType.text = type.typeStr

            itemBinding.etScore.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // `runCatching` swallows failures such as indexing the still-empty
                    // `randomItems`.
                    kotlin.runCatching {
                        val item = randomItems[index]
                        val value = s.toString().toFloatOrNull()
                        if (value != null) {
                            // Values above 100 are clamped: the field is rewritten to the trimmed
                            // form of 100.0, which fires this watcher again with an in-range
                            // value. Text that cannot be parsed counts as a score of 0.
                            if (value > 100f) {
                                val formattedText =
                                    NumberFormatUtils.trimTrailingZeros("100.0")
                                itemBinding.etScore.setText(formattedText)
                                itemBinding.etScore.setSelection(formattedText.length)
                                item.score = 100f
                            } else {
                                item.score = value
                            }
                        } else {
                            item.score = 0f
                        }
                        // Keeps the array in step with the row item, because `onPublishClick` and
                        // `refreshSummary` read only the arrays.
                        scores[index] = item.score
                        refreshSummary()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }
            })
            itemBinding.etQuestionCount.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    kotlin.runCatching {
                        val item = randomItems[index]
                        val count = s.toString().toIntOrNull()
                        if (count != null) {
                            // Caps the count at what the selected knowledge points offer. For
                            // example, with `canSelectCount` 5, typing 8 rewrites the field to
                            // "5", and the second watcher pass stores 5.
                            if (count > item.canSelectCount) {
                                val formattedText = item.canSelectCount.toString()
                                itemBinding.etQuestionCount.setText(formattedText)
                                itemBinding.etQuestionCount.setSelection(formattedText.length)
                                item.selectedCount = item.canSelectCount
                            } else {
                                item.selectedCount = count
                            }
                        } else {
                            // Blank or non-numeric text counts as 0 questions.
                            item.selectedCount = 0
                        }
                        counts[index] = item.selectedCount
                        refreshSummary()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }
            })

            binding.contentLayout.addView(itemBinding.root)
        }
    }

    override fun render(viewState: RandomQuestionViewState) {
        when (viewState) {
            is RandomQuestionViewState.Loaded -> {
                onLoaded(viewState)
            }

            RandomQuestionViewState.Success -> {
                // Both events are posted with no delay before the screen finishes.
                // `HomeworkIdEvent` carries the id of the homework being edited, which may be
                // null.
                ApplicationScopeViewModelProvider
                    .getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(
                        AppEvent.HomeworkChanged::class.java.name,
                        AppEvent.HomeworkChanged,
                        0L
                    )
                ApplicationScopeViewModelProvider
                    .getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(
                        AppEvent.HomeworkIdEvent::class.java.name,
                        AppEvent.HomeworkIdEvent(homeworkModel?.id),
                        0L
                    )
                finish()
            }
        }
    }


    /**
     * Every loaded lore starts selected, and an "all" group holding them all is placed ahead of
     * the server groups. The caps are applied before the dialog is built.
     */
    private fun onLoaded(viewState: RandomQuestionViewState.Loaded) {
        knowledgePointIds = viewState.lores.asSequence().map {
            it.loreInfoId
        }
        binding.stateLayout.showContent()
        val finalList = arrayListOf<ILinkGroup>()
        viewState.lores.forEach { it.isSelected = true }
        finalList.add(ILinkGroup.AllLinkGroup(childList = viewState.lores))
        finalList.addAll(viewState.groups)
        applyLoreInfo(viewState.lores)
        bottomDialog = LinkageDialogs.createRandomPointDialog(
            this,
            finalList,
            { data ->
                val dialog = this
                viewModel.dispatch(
                    RandomQuestionAction.SelectLore(data.value) { lores ->
                        this@RandomQuestionActivity.launch(Dispatchers.Main) {
                            dialog.updateChildren(data, lores)
                        }
                    }
                )
            },
            { data, list ->
                clearInputs()
                // Unchecked cast: the dialog is assumed to return `LoreInfoModel` items here.
                applyLoreInfo(list as List<LoreInfoModel>)
                selectedGroupValue = data.value

                knowledgePointIds = list.asSequence().map {
                    it.loreInfoId
                }
                var showStr = data.groupName + " "
                // The group name plus its trailing space is cut to three characters. For example,
                // "数学基础" + " " (5 characters) becomes "数学基... ".
                if (showStr.length > 3) {
                    showStr = showStr.substring(0, 3) + "... "
                }
                var str = ""
                list.forEachIndexed { index, model ->
                    str += if (index == list.size - 1) {
                        model.groupName
                    } else {
                        model.groupName + " "
                    }
                }
                // The space-joined lore names are cut the same way, to three characters plus
                // "...".
                if (str.length > 3) {
                    str = str.substring(0, 3) + "..."
                }
                binding.knowledgeLabel.text = showStr + str
            }
        )
        // The listener is set on each `Loaded` state and opens whichever dialog was built last.
        binding.knowledgeLayout.setOnClickListener {
            onSelectClick(it)
        }
    }

    /**
     * Setting text fires each row's watchers, which is how `counts`, `scores` and the item values
     * are zeroed.
     */
    private fun clearInputs() {
        binding.contentLayout.children.forEach {
            val itemBinding = ItemRandomQuestionBinding.bind(it)
            itemBinding.etScore.setText("0")
            itemBinding.etQuestionCount.setText("0")
        }
    }

    /**
     * Only the numbers are coloried with the main color; each span starts at the length before the
     * number is appended and ends at the length after.
     */
    private fun refreshSummary() {
        var totalScore = 0f
        counts.indices.forEach {
            totalScore += counts[it] * scores[it]
        }
        val questionCountLabel = SpannableStringBuilder()
            .append("当前可选题目")
            .apply {
                val start = length
                append(totalCount.toString())
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.main_color)),
                    start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            .append("题 ")
            .append("已选")
            .apply {
                val start = length
                append(counts.reduce { acc, i -> acc + i }.toString())
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.main_color)),
                    start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            .append("题 ")
            .append("共")
            .apply {
                val start = length
                append(NumberFormatUtils.trimTrailingZeros(totalScore.toString()))
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.main_color)),
                    start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            .append("分")

        binding.questionCountLabel.text = questionCountLabel
    }

    /**
     * Per-type caps are summed across the given lores. For example, two lores with 3 and 4
     * single-choice questions give a single-choice cap of 7. Existing counts are not reduced to
     * the new caps here.
     */
    private fun applyLoreInfo(list: List<LoreInfoModel>) {
        var singleCount = 0
        var multiCount = 0
        var judgementCount = 0
        var subjectiveCount = 0
        list.forEach {
            singleCount += it.danxuanNum
            multiCount += it.duoxuanNum
            judgementCount += it.panduanNum
            subjectiveCount += it.wendaNum
        }
        randomItems = listOf(
            KnowledgeUiModel.RandomItem(QuestionType.Single, singleCount),
            KnowledgeUiModel.RandomItem(QuestionType.Multi, multiCount),
            KnowledgeUiModel.RandomItem(QuestionType.Judge, judgementCount),
            KnowledgeUiModel.RandomItem(QuestionType.Subjective, subjectiveCount),
        )
        // Rows and randomItems share the same index, so this assumes exactly four rows in
        // binding.contentLayout.
        binding.contentLayout.forEachIndexed { index, view ->
            view.findViewById<TextView>(R.id.tvSelectCount).text =
                "可选" + randomItems[index].canSelectCount + "道"
        }
        totalCount = singleCount + multiCount + judgementCount + subjectiveCount
        refreshSummary()
    }

    /**
     * Checks the raw text, because a blank field and "0" both leave 0 in `counts` and only the
     * text can tell them apart.
     */
    private fun hasEmptyCount(): Boolean {
        return binding.contentLayout.children.any {
            it.findViewById<TextView>(R.id.etQuestionCount).text.isBlank()
        }
    }

    /**
     * A type with questions but a zero score would add nothing to the total, so publishing is
     * blocked.
     */
    private fun hasZeroScoreWithCount() =
        counts.indices.any { counts[it] != 0 && scores[it] == 0f }

    /**
     * As with counts, a blank score field stores 0 and can only be spotted from the text.
     */
    private fun hasEmptyScore(): Boolean {
        return binding.contentLayout.children.any {
            it.findViewById<TextView>(R.id.etScore).text.isBlank()
        }
    }
}
