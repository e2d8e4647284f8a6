/*
 * Lets a teacher sort a set of question-bank questions into one tab per question type, give each
 * question a score, preview them and publish them. Launcher.start packs the questions, the
 * homework info, the course id and the item id into the Intent, and lazy fields read them back on
 * first use. One PublishQuestionFragment is made for each QuestionType value. Totals, previews and
 * the submitted list are all gathered from the fragments' questionsCopy lists, not from the
 * original extras. Publishing goes ahead only after the scores pass the same checks as
 * isScoreComplete, and a Published state from the view model posts two app-wide events and closes
 * the screen.
 */
package com.prinelio.learning.ui.teacher.homework.publish

import app.common2.setTitleText
import app.common2.WindowInsetsUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActPublishQuestionBinding
import com.prinelio.learning.model.teacher.HomeworkInfoModel
import com.prinelio.learning.model.teacher.IQuestion
import com.prinelio.learning.model.teacher.QuestionBankModel
import com.prinelio.learning.model.teacher.QuestionType
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.teacher.homework.preview.QuestionPreviewActivity
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.wosika.kale.base.BaseActivity
import app.common2.KeyboardHider
import app.event.AppEvent.HomeworkIdEvent
import app.event.AppEvent.SelectFinishedEvent
import toast.ToastUtils

class PublishQuestionActivity : BaseActivity<PublishViewState, PublishAction>() {

    companion object Launcher {
        /**
         * The extra keys here must match the keys the lazy fields below read with !!, so launching
         * this screen any other way without all four extras makes the first access throw.
         */
        fun start(
            context: Context,
            homeworkModel: HomeworkInfoModel,
            questions: ArrayList<QuestionBankModel>,
            courseId: String,
            itemId: String
        ) {
            val intent = Intent(context, PublishQuestionActivity::class.java)
            intent.putParcelableArrayListExtra("questions", questions)
            intent.putExtra("homeworkModel", homeworkModel)
            intent.putExtra("courseId", courseId)
            intent.putExtra("itemId", itemId)
            context.startActivity(intent)
        }
    }

    private val viewModelLazy by lazy {
        ViewModelProvider(this).get(PublishQuestionViewModel::class.java)
    }

    override val viewModel: PublishQuestionViewModel
        get() = viewModelLazy

    // The scores of all selected questions must add up to exactly this value
    private val MAX_TOTAL_SCORE = 100
    private val bindingLazy by lazy {
        ActPublishQuestionBinding.inflate(layoutInflater)
    }

    val binding get() = bindingLazy
    private val questionListLazy by lazy {
        // Read once and copied with toMutableList, but exposed only as a read-only List through
        // questions.
        intent.getParcelableArrayListExtra<QuestionBankModel>("questions")!!
            .toMutableList()
    }

    val questions: List<QuestionBankModel> get() = questionListLazy
    private val homeworkInfoLazy by lazy {
        intent.getParcelableExtra<HomeworkInfoModel>("homeworkModel")!!
    }
    /**
     * One fragment per enum value, in declaration order, which fixes both the page order and the
     * tab order.
     */
    private val fragmentsLazy by lazy {
        QuestionType.values().map {
            PublishQuestionFragment(it)
        }
    }

    private val courseIdLazy by lazy {
        intent.getStringExtra("courseId")!!
    }

    private val courseId: String
        get() = courseIdLazy

    private val itemIdLazy by lazy {
        intent.getStringExtra("itemId")!!
    }
    private val itemId: String
        get() = itemIdLazy

    private val fragments get() = fragmentsLazy

    private val homeworkInfo get() = homeworkInfoLazy

    private fun setupViewPager() {

        // Keeps every other page alive while the user switches pages, and turns off swiping so
        // pages change only through the tabs.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        binding.viewPager.disableOverScroll()
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.bindActivityAdapter(
            this,
            { position -> fragments[position] },
            { fragments.size }
        )
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The total and completeness are both taken from the fragments' current copies.
                    fragments[position].updateScoreDisplay(
                        getTotalScore(),
                        isScoreComplete()
                    )
                }
            }
        )
    }

    /**
     * Called from onCreate after setupViewPager, so the adapter is already bound when the tab
     * layout attaches to the pager; a view that is not a DslTabLayout makes the cast throw.
     */
    fun setupTabLayout(view: View) {
        val tabLayout = view as DslTabLayout

        tabLayout.setupViewPager(ViewPager2Delegate(binding.viewPager, tabLayout, false))
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // On every page change each fragment gets submitChecked, not just the page
                    // that became visible.
                    fragments.forEach {
                        it.submitChecked()
                    }
                }
            })
    }

    /**
     * Counts the questions across all tabs. When none remain it tells the user no question is
     * selected and closes the screen, otherwise it reports a successful removal.
     */
    fun validateSelection() {
        val size = fragments.fold(0) { acc, fragment ->
            acc + fragment.questionsCopy.size
        }

        if (size == 0) {
            ToastUtils.show("当前无选题，请重新选择题目")
            finish()
        } else {
            ToastUtils.show("移除成功")
        }
    }

    /**
     * Filters the original Intent list, not the fragment copies; an element that does not
     * implement IQuestion makes the cast throw ClassCastException.
     */
    fun filterQuestionsByType(questionType: QuestionType): List<QuestionBankModel> {
        return questions.filter {
            (it as IQuestion).type == questionType
        }
    }

    /**
     * Compares the raw string field with "2".
     */
    fun isSpecialCreateType() = homeworkInfo.questionCreateType == "2"

    /**
     * True only when every score parses as a nonzero Int and the scores add up to exactly
     * MAX_TOTAL_SCORE. For example, 40 and 60 give true; 40 and an empty score give false; 60 and
     * 50 stop at 110 and give false.
     */
    fun isScoreComplete(): Boolean {
        val questionList = fragments.fold(mutableListOf<QuestionBankModel>()) { acc, it ->
            acc += it.questionsCopy
            acc
        }
        var total = 0
        questionList.forEach {
            val intValue = it.score.toIntOrNull() ?: return false
            if (intValue == 0) return false
            total += intValue
            if (total > MAX_TOTAL_SCORE) return false
        }
        return total == MAX_TOTAL_SCORE
    }

    /**
     * Unlike isScoreComplete, empty scores are skipped rather than failing, so scores of 30, empty
     * and 20 show a total of 50 while editing is still under way.
     */
    fun getTotalScore(): Int {
        var total = 0
        fragments.flatMap { it.questionsCopy }.forEach {
            if (it.score.isNotEmpty()) {
                total += it.score.toInt()
            }
        }
        return total
    }

    override fun render(viewState: PublishViewState) {
        when (viewState) {
            // Both events go through the application-scoped EventBusCore with a 0L delay, and the
            // second carries this homework's id.
            PublishViewState.Published -> {
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(
                        SelectFinishedEvent::class.java.name, SelectFinishedEvent, 0L
                    )
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(
                        HomeworkIdEvent::class.java.name, HomeworkIdEvent(homeworkInfo.id), 0L
                    )
                finish()
            }

            else -> {

            }
        }
    }

    fun openPreview() {
        // The preview gets the current copies from every tab, in tab order, plus the homework's
        // isValid flag.
        val questionList = fragments.fold(mutableListOf<IQuestion>()) { acc, it ->
            acc += it.questionsCopy.map { question -> question as IQuestion }
            acc
        }
        QuestionPreviewActivity.start(
            this,
            this.homeworkInfo,
            questionList,
            homeworkInfo.isValid
        )
    }

    /**
     * Applies the isScoreComplete rules but stops at the first problem with a specific toast: a
     * missing or non-numeric score, a zero score, or a total above or below MAX_TOTAL_SCORE.
     */
    fun confirmPublish() {

        val questionList = fragments.fold(mutableListOf<QuestionBankModel>()) { acc, it ->
            acc += it.questionsCopy
            acc
        }

        var total = 0
        questionList.forEach {
            val intValue = it.score.toIntOrNull()
            if (intValue == null) {
                ToastUtils.show("请先设置分值")
                return
            }
            if (intValue == 0) {
                ToastUtils.show("单个题目分值不可为0")
                return
            }
            total += intValue
            if (total > MAX_TOTAL_SCORE) {
                ToastUtils.show("总分不等于100分，请检查后再发布")
                return
            }
        }
        if (total != MAX_TOTAL_SCORE) {
            ToastUtils.show("总分不等于100分，请检查后再发布")
            return
        }

        // The keyboard is hidden before the dialog opens; the dialog can't be dismissed by the
        // back button or a tap outside it.
        KeyboardHider.hideKeyboard(this)
        YesOrNoDialog(this).apply {
            setBackPressEnable(false)
            message = "是否确定发布选题"
            setOutSideDismiss(false)
            buttonsVisible = false
            // Confirming closes the dialog and hands the validated list, with courseId and itemId,
            // to the view model, whose Published state then reaches render.
            confirmCallback = {
                dismiss()
                viewModel.dispatch(
                    PublishAction.Submit(
                        courseId,
                        itemId,
                        questionList
                    )
                )
            }
            showPopupWindow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        setTitleText(homeworkInfo.title)
        // The pager is set up before the tabs because setupTabLayout hooks onto the pager and its
        // adapter.
        setupViewPager()
        val tab: View = findViewById(R.id.tab)
        setupTabLayout(tab)

        binding.tvPreview.setOnClickListener {
            openPreview()
        }
        binding.tvPublish.setOnClickListener {
            confirmPublish()
        }
    }
}
