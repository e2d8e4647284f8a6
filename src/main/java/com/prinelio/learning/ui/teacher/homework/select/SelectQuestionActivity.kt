/*
 * Lets a teacher pick questions for a homework across four question-type pages, keeps the picked
 * questions in one shared list, and then opens the publish screen with them. The intent carries
 * the homework, course id and item id. A view model loads knowledge points, and render feeds the
 * loaded model into bindModel, which adds the questions already on the paper and builds the
 * knowledge-point filter dialog. The public add, replace and remove methods edit the shared
 * selection list and redraw the summary line. Filter choices and the finish signal travel through
 * an application-wide event bus.
 */
package com.prinelio.learning.ui.teacher.homework.select

import app.common2.setTitleText
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.Lifecycle

import toast.showToast

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.ActSelectQuestionBinding
import com.prinelio.learning.model.teacher.HomeworkInfoModel
import com.prinelio.learning.model.teacher.IQuestion
import com.prinelio.learning.model.teacher.KnowledgePointModel
import com.prinelio.learning.model.teacher.QuestionBankModel
import com.prinelio.learning.model.teacher.QuestionModel
import com.prinelio.learning.model.teacher.QuestionType
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.dialog.linkage.showLinkageDialog
import com.prinelio.learning.ui.teacher.homework.publish.PublishQuestionActivity
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.kongzue.dialogx.dialogs.BottomDialog
import com.wosika.kale.base.BaseActivity

import app.common2.initBack
import app.event.AppEvent

import logging.AppLogger

import kotlinx.coroutines.Dispatchers

/**
 * 选择题目页
 */
class SelectQuestionActivity : BaseActivity<ReviewHomeworkListUiState, LearningStatisticsIntent>() {
    /**
     * Lazy, so the intent extras it reads are first touched in onCreate or later; a missing
     * courseId or homework extra throws here.
     */
    override val viewModel: SelectQuestionViewModel by lazy {
        createViewModel(
            SelectQuestionViewModel(
                courseId,
                homeworkModel.id
            )
        )
    }
    private val binding: ActSelectQuestionBinding by lazy {
        ActSelectQuestionBinding.inflate(layoutInflater)
    }
    /**
     * The single source of truth for the selection; every method below reads or edits this list in
     * place, matching entries by id.
     */
    private val selectedQuestions: MutableList<IQuestion> = mutableListOf()
    /**
     * The order fixes which type each pager position shows, and its size sets both the page count
     * and the offscreen limit.
     */
    private val questionTypes = listOf(
        QuestionType.Single,
        QuestionType.Multi,
        QuestionType.Judge,
        QuestionType.Subjective,
    )

    /**
     * A custom getter, not lazy, so each access reads the parcelable again from the intent; the !!
     * throws if the extra is absent.
     */
    private val homeworkModel: HomeworkInfoModel
        get() = intent.getParcelableExtra("homeworkModel")!!

    private val courseId: String by lazy {
        intent.getStringExtra("courseId")!!
    }

    private val itemId: String by lazy {
        intent.getStringExtra("itemId")!!
    }

    /**
     * Pulling to refresh, or retrying from the state layout, asks the view model to reload
     * knowledge points; the loading view shows until render replaces it.
     */
    private fun setupRefresh() {
        binding.stateLayout.onRefresh {
            viewModel.dispatch(LearningStatisticsIntent.LoadKnowledgePoints)
        }.showLoading()
    }

    private fun initTab() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.pager
        tabLayout.setupViewPager(
            ViewPager2Delegate(
                viewPager,
                binding.tabLayout,
                false
            )
        )
    }

    private fun setupViewPager() {
        binding.pager.apply {
            disableOverScroll()
            // Keeping as many offscreen pages as there are types means all four list fragments
            // stay alive once created.
            offscreenPageLimit = questionTypes.size
            // Swiping is turned off, so pages change only through the tab layout wired in initTab.
            isUserInputEnabled = false
        }
        binding.pager.bindActivityAdapter(this, onCreateFragment = {
            SelectQuestionListFragment().apply {
                // Position it maps straight to questionTypes[it], so page 0 lists Single
                // questions, page 3 Subjective ones.
                setArgs(questionTypes[it], courseId)
            }
        }, onGetItemCount = {
            questionTypes.size
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack {
            YesOrNoDialog(this).apply {
                setOutSideDismiss(false)
                message = "您还未选择题目，是否确定离开"
                setBackPressEnable(false)
                confirmCallback = {
                    finish()
                }
                showPopupWindow()
            }
        }
        // The pager must be set up before initTab links the tabs to it.
        setTitleText(homeworkModel.title)
        setupViewPager()
        initTab()
        setupRefresh()
        // Draws the summary once with all counts at 0, before any data is loaded.
        updateSelectedCount()
        binding.nextStepText.setOnClickListener {
            onPublishClick(it)
        }
        // Closes this screen when a SelectFinishedEvent is posted, but only while it is at least
        // STARTED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            this,
            AppEvent.SelectFinishedEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: AppEvent.SelectFinishedEvent ->
            finish()
        }
    }

    /**
     * The same confirmation as the toolbar back, so both ways out ask before leaving and only the
     * confirm button finishes.
     */
    override fun onBackPressed() {
        YesOrNoDialog(this).apply {
            message = "您还未选择题目，是否确定离开"
            setOutSideDismiss(false)
            setBackPressEnable(false)
            confirmCallback = {
                finish()
            }
            showPopupWindow()
        }
    }

    private fun onPublishClick(view: View) {
        // With nothing selected, the user gets a toast instead of moving on.
        if (selectedQuestions.isNotEmpty()) {
            PublishQuestionActivity.start(
                this,
                homeworkModel,
                ArrayList(selectedQuestions.map {
                    // Each selected entry is cast to QuestionBankModel before the list is copied
                    // into the ArrayList passed to the publish screen.
                    it as QuestionBankModel
                }),
                courseId,
                itemId
            )
        } else {
            showToast("请选择题目")
        }
    }

    /**
     * Stays null until bindModel builds the dialog, so a filter tap before loading does nothing.
     */
    private var bottomDialog: BottomDialog? = null
    /**
     * groupValue and subGroupValue hold the last filter choice, so picking the same one again
     * posts no event.
     */
    private var groupValue: String? = null
    private var subGroupValue: String? = null

    private fun onFilterClick(view: View) {
        AppLogger.warn("点击弹窗")
        bottomDialog?.show()
    }

    override fun render(viewState: ReviewHomeworkListUiState) {
        when (viewState) {
            is ReviewHomeworkListUiState.LoadedState -> {
                binding.stateLayout.showContent()
                // Loaded data goes to bindModel, which fills the selection and rebuilds the filter
                // dialog.
                bindModel(viewState.model)
            }

            ReviewHomeworkListUiState.LoadingState -> {
                binding.stateLayout.showError()
            }
        }
    }

    fun bindModel(model: KnowledgePointModel) {
        // Questions already on the paper are appended to the selection, and the counts are
        // redrawn.
        model.paperQuestionList?.run {
            selectedQuestions.addAll(this)
            updateSelectedCount()
        }
        bottomDialog = showLinkageDialog(
            this,
            model.loreDirList ?: emptyList()
        ) { group, list ->
            // 选择与上次相同时不再发送事件
            if (groupValue != group?.value || subGroupValue != list?.firstOrNull()?.value) {
                groupValue = group?.value
                subGroupValue = list?.firstOrNull()?.value
                // When both parts are chosen, the label shows both names and the event carries
                // both values.
                if (group != null && list != null) {
                    binding.knowledgeText.setText(
                        "${group.groupName} ${list[0].groupName}"
                    )
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                        AppEvent.GroupSelectedEvent::class.java.name,
                        AppEvent.GroupSelectedEvent(group.value, list[0].value), 300L
                    )
                } else {
                    // With either part null, the label shows the "all" string and the event
                    // carries two empty strings.
                    binding.knowledgeText.setText(R.string.all)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                        AppEvent.GroupSelectedEvent::class.java.name, AppEvent.GroupSelectedEvent("", ""),
                        300L
                    )
                }
            }
        }
        binding.knowledgeLayout.setOnClickListener {
            onFilterClick(
                it
            )
        }
    }

    /**
     * Replaces an entry with the same id and keeps the old score: questionScore from a paper
     * question, score from a bank question. Entries of any other type leave the new question's own
     * score. It returns false and changes nothing when the id is absent, and it never redraws the
     * counts.
     */
    fun updateQuestion(question: QuestionModel): Boolean {
        val index = selectedQuestions.indexOfFirst { it.id == question.id }
        if (index != -1) {
            val oldQuestion = selectedQuestions[index]
            when (oldQuestion) {
                is KnowledgePointModel.PaperQuestion -> {
                    question.score = oldQuestion.questionScore
                }

                is QuestionBankModel -> {
                    question.score = oldQuestion.score
                }
            }
            selectedQuestions[index] = question
        }
        return index != -1
    }

    /**
     * Same score carry-over as updateQuestion when the id exists; otherwise it appends the
     * question. The counts are redrawn either way.
     */
    fun addOrReplaceQuestion(question: QuestionModel) {
        val index = selectedQuestions.indexOfFirst { it.id == question.id }
        if (index != -1) {
            val oldQuestion = selectedQuestions[index]
            when (oldQuestion) {
                is KnowledgePointModel.PaperQuestion -> {
                    question.score = oldQuestion.questionScore
                }

                is QuestionBankModel -> {
                    question.score = oldQuestion.score
                }
            }
            selectedQuestions[index] = question
        } else {
            selectedQuestions.add(question)
        }
        updateSelectedCount()
    }

    fun removeQuestion(question: QuestionModel) {
        // Removes every entry with that id, then redraws the counts. An absent id leaves the list
        // unchanged.
        selectedQuestions.removeIf {
            it.id == question.id
        }
        updateSelectedCount()
    }

    @SuppressLint("SetTextI18n")
    fun updateSelectedCount() {
        val singleChoice = selectedQuestions.filter { it.type == QuestionType.Single }
        val multiChoice = selectedQuestions.filter { it.type == QuestionType.Multi }
        val trueFalse = selectedQuestions.filter { it.type == QuestionType.Judge }
        val subjective = selectedQuestions.filter { it.type == QuestionType.Subjective }

        val spanBuilder = SpannableStringBuilder("已选")

        spanBuilder.append(
            selectedQuestions.size.toString(),
            ForegroundColorSpan(resources.getColor(R.color.main_color)),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.append("题 单选")
        spanBuilder.append(
            singleChoice.size.toString(),
            ForegroundColorSpan(resources.getColor(R.color.main_color)),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.append("个 多选")
        spanBuilder.append(
            multiChoice.size.toString(),
            ForegroundColorSpan(resources.getColor(R.color.main_color)),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.append("个 判断")
        spanBuilder.append(
            trueFalse.size.toString(),
            ForegroundColorSpan(resources.getColor(R.color.main_color)),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.append("个 主观题")
        spanBuilder.append(
            subjective.size.toString(),
            ForegroundColorSpan(resources.getColor(R.color.main_color)),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.append("个 ")
        binding.questionCountText.text = spanBuilder
    }

    /**
     * 获取已选题目
     */
    fun getSelectedQuestions(): MutableList<IQuestion> {
        // This returns the live list, not a copy, so a caller's edits change the selection
        // directly without redrawing the counts.
        return selectedQuestions
    }

    companion object {
        fun start(
            context: Context,
            homeworkModel: HomeworkInfoModel,
            courseId: String,
            itemId: String,
        ) {
            // The three extra keys must match the ones the properties above read, and none may be
            // null, or those !! reads throw.
            val intent = Intent(context, SelectQuestionActivity::class.java)
            intent.putExtra("homeworkModel", homeworkModel)
            intent.putExtra("courseId", courseId)
            intent.putExtra("itemId", itemId)
            context.startActivity(intent)
        }
    }
}
