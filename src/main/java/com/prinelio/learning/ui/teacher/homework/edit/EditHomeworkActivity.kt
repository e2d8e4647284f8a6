/*
 * Lets a teacher create a new homework or edit an existing one, collecting a title, start and end
 * times, a yes/no choice, chapter and section, answer display, homework type and question form.
 * The start intent always carries a course id and, when editing, a homework; the homework's
 * presence selects edit mode, which loads details through the view model and fills the form in
 * bindHomework. Taps on the form change local fields, while chapter loading, saving and chapter
 * edits go to the view model as intents and come back through render. After a save, the activity
 * posts an event and then opens question selection, asks via a dialog, or closes.
 */
package com.prinelio.learning.ui.teacher.homework.edit

import app.common2.initBack
import app.common2.setTitleRes
import app.common2.setTitleText
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import app.common2.KeyboardHider.setupFocus
import com.prinelio.learning.databinding.ActEditHomeworkBinding
import com.prinelio.learning.model.teacher.ChapterData
import com.prinelio.learning.model.teacher.HomeworkModel
import com.prinelio.learning.model.teacher.WheelImplModel
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.dialog.showDatePickDialog
import com.prinelio.learning.ui.dialog.showSelectLabelDialog
import com.prinelio.learning.ui.dialog.linkage.createLinkageDialog
import com.prinelio.learning.ui.dialog.linkage.showLinkageDialog
import com.prinelio.learning.ui.teacher.homework.random.RandomQuestionActivity
import com.prinelio.learning.ui.teacher.homework.select.SelectQuestionActivity
import com.prinelio.learning.ui.widget.SmoothCheckBox
import com.kongzue.dialogx.dialogs.BottomDialog
import com.wosika.kale.base.BaseActivity
import util.DateFormatters
import app.event.AppEvent.HomeworkIdEvent
import app.event.AppEvent.SelectFinishedEvent
import logging.AppLogger
import toast.showToast
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers

/**
 * Every screen state is drawn here; states other than those matched are ignored.
 */
@SuppressLint("SetTextI18n")
class EditHomeworkActivity : BaseActivity<EditHomeworkViewState, EditHomeworkIntent>() {

    private val binding by lazy { ActEditHomeworkBinding.inflate(layoutInflater) }
    override val viewModel: EditHomeworkViewModel by lazy {
        createViewModel(
            EditHomeworkViewModel(
                courseId
            )
        )
    }

    /**
     * Read from the intent on every access; the non-null assertion throws if the activity was
     * started without a course id, so callers should go through start.
     */
    val courseId: String get() = intent.getStringExtra("courseId")!!
    /**
     * Also re-read on each access; a null result means create mode, and every edit-mode branch
     * below tests it.
     */
    val homework get() = intent.getParcelableExtra<HomeworkModel>("homework")

    companion object {

        // The homework extra is added only when one is passed, so leaving it out starts the screen
        // in create mode.
        fun start(context: Context, courseId: String, homework: HomeworkModel? = null) {
            context.startActivity(Intent(context, EditHomeworkActivity::class.java).apply {
                putExtra("courseId", courseId)
                homework?.let {
                    putExtra("homework", it)
                }
            })
        }

    }

    override fun render(viewState: EditHomeworkViewState) {
        when (viewState) {
            is EditHomeworkViewState.ChapterListLoaded -> {
                val chapters = viewState.data.chapterDataList
                if (chapters.isNullOrEmpty()) {
                    showToast("暂无章节内容")
                } else {
                    // The first chapter list builds the two-level dialog and keeps it, so later
                    // loads reuse that dialog instead of building another.
                    if (linkageDialog == null) {
                        linkageDialog = createLinkageDialog(
                            this,
                            viewState.data
                        ) { chapter, section ->
                            chapterId = (chapter as ChapterData).id
                            sectionId = (section as ChapterData.Section).id
                            binding.tvChapter.text = "${chapter.value}-${section.value}"
                            binding.tvChapter.isSelected = true
                        }
                    } else {
                        linkageDialog?.show()
                    }
                }
            }

            is EditHomeworkViewState.SaveResult -> showSaveResult(viewState)
            is EditHomeworkViewState.HomeworkLoaded -> bindHomework(viewState)
            EditHomeworkViewState.Loading -> binding.stateLayout.showError()
            is EditHomeworkViewState.ChapterSelected -> {
                chapterId = viewState.chapterId
                sectionId = viewState.sectionId
                binding.tvChapter.text = "${viewState.chapterName}-${viewState.sectionName}"
                binding.tvChapter.isSelected = true
            }

            is EditHomeworkViewState.NavigateRandom -> navigateRandomQuestion(viewState)
            else -> {}
        }
    }

    /**
     * Cached chapter dialog; while it is null, tapping the chapter row asks the view model to load
     * chapters.
     */
    private var linkageDialog: BottomDialog? = null
    /**
     * Null until picked or loaded; submit refuses to save while either time is missing.
     */
    private var startTime: LocalDateTime? = null
    private var endTime: LocalDateTime? = null
    private var answerShow: WheelImplModel? = null
    private var homeworkType: WheelImplModel? = null
    private var questionForm: WheelImplModel? = null
    /**
     * Submit requires both ids to be set, because they are the first two arguments of the Edit
     * intent.
     */
    private var chapterId: String? = null
    private var sectionId: String? = null

    /**
     * The second value of each option is the id sent to the server and matched against loaded
     * homework; the order of the list sets the dialog order and the defaults picked by index in
     * onCreate.
     */
    private val answerShowOptions = listOf(
        WheelImplModel("作业提交后显示答案", "1"),
        WheelImplModel("作业批改后显示答案", "2"),
        WheelImplModel("作业提交及批改后仅显示对错", "3"),
        WheelImplModel("不显示对错及答案", "0")
    )

    private val homeworkTypeOptions = listOf(
        WheelImplModel("平时作业", "0"),
        WheelImplModel("期末大作业", "1"),
        WheelImplModel("补考大作业", "2")
    )

    /**
     * The last entry is tested by position in setQuestionForm and initSubmitButton to pick the
     * save button label.
     */
    private val questionFormOptions = listOf(
        WheelImplModel("选定题目固定顺序", "2"),
        WheelImplModel("选定题目随机顺序", "1"),
        WheelImplModel("随机抽取指定数量题目", "0")
    )

    private fun bindHomework(state: EditHomeworkViewState.HomeworkLoaded) {
        val info = state.homeworkInfo
        binding.stateLayout.showContent()
        binding.etHomeworkTitle.setText(info.title)
        // The caret is placed at the end of the title.
        binding.etHomeworkTitle.setSelection(info.title.length)

        info.startDate?.let { dateStr ->
            startTime = LocalDateTime.parse(dateStr, DateFormatters.serverFormatter)
            binding.tvStartTime.text = DateFormatters.displayFormatter.format(startTime)
            binding.tvStartTime.setSelectedState(true)
        }

        info.endDate?.let { dateStr ->
            endTime = LocalDateTime.parse(dateStr, DateFormatters.serverFormatter)
            binding.tvEndTime.text = DateFormatters.displayFormatter.format(endTime)
            binding.tvEndTime.setSelectedState(true)
        }

        // first throws if the loaded id matches no option, so every id the server can return has
        // to be present in answerShowOptions.
        answerShow = answerShowOptions.first { it.id == info.answerShowType }
        binding.tvAnswerShow.text = answerShow!!.title
        binding.tvAnswerShow.setSelectedState(true)

        // A loaded valid type of "1" checks the yes box; any other value checks the no box.
        setYesNoState(info.validType == "1")

        homeworkType = homeworkTypeOptions.first { it.id == info.homeworkCategory }
        binding.tvHomeworkType.text = homeworkType!!.title
        binding.tvHomeworkType.setSelectedState(true)

        // The hint and the homework-type lock both depend on isPublished, and showSaveResult later
        // checks this hint's visibility to decide how to finish.
        binding.tvStudentCommitTips.visibility = if (state.isPublished) View.GONE else View.VISIBLE
        if (!state.isPublished) {
            binding.llHomeworkType.isEnabled = false
            binding.ivArrowHomeworkType.visibility = View.GONE
        }

        questionForm = questionFormOptions.first { it.id == info.questionCreateType }
        binding.tvQuestionForm.text = questionForm!!.title
        binding.tvQuestionForm.setSelectedState(true)

        if (!state.canEditQuestions) {
            binding.llQuestionForm.isEnabled = false
            binding.ivArrowQuestionForm.visibility = View.GONE
        }

        val chapter = state.chapter
        val section = state.section
        if (chapter != null && section != null) {
            // The dialog callback only sends EditChapter to the view model; chapterId and
            // sectionId change again only when a ChapterSelected state is rendered.
            linkageDialog = showLinkageDialog(
                this, state.chapters, false
            ) { c, s ->
                val cId = (c as ChapterData).id
                val sId = (s as ChapterData.Section).id
                viewModel + EditHomeworkIntent.EditChapter(
                    homework!!,
                    cId,
                    sId,
                    c.value,
                    s.value
                )
            }
            // The ids loaded here let the user submit without opening the chapter dialog.
            chapterId = chapter.id
            sectionId = section.id
            binding.tvChapter.text = "${chapter.value}-${section.value}"
            binding.tvChapter.isSelected = true
        }
    }

    /**
     * Starts true so a new homework defaults to yes; the radio behaviour and setYesNoState keep it
     * in step with the box that is checked.
     */
    private var yesChecked: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        setTitleRes(R.string.add_homework)
        setupFocus(binding.etHomeworkTitle)

        binding.etHomeworkTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.ivDel.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
            }
        })
        binding.ivDel.setOnClickListener { binding.etHomeworkTitle.setText("") }

        // Clearing the selected look first means that only fields given a value afterwards, by
        // defaults here or loaded data later, appear selected.
        resetSelectedStates()
        initCheckBoxes()
        // Runs before the default question form is set, so questionForm is still null here and the
        // label is fixed a few lines below by setQuestionForm.
        initSubmitButton()
        initMenuClicks()
        clearTitleFocus()

        // Defaults for a new homework: yes checked, the third answer option, the first homework
        // type and the first question form.
        if (homework == null) {
            setYesNoState(yesChecked)
            setAnswerShow(answerShowOptions[2])
            setHomeworkType(homeworkTypeOptions[0])
            setQuestionForm(questionFormOptions[0])
        }

        homework?.let { hw ->
            setTitleText("编辑作业")
            // The detail load is registered as the refresh action and triggered through
            // showLoading; the resulting HomeworkLoaded state fills the form.
            binding.stateLayout.onRefresh {
                viewModel + EditHomeworkIntent.LoadHomeworkDetail(hw)
            }.showLoading()
        }

        // Closes this screen when a select-finished event arrives, delivered on the main thread
        // once the activity is at least started.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            this,
            SelectFinishedEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: SelectFinishedEvent ->
            finish()
        }
    }

    private fun clearTitleFocus() {
        binding.etHomeworkTitle.clearFocus()
    }

    private fun resetSelectedStates() {
        binding.tvStartTime.setSelectedState(false)
        binding.tvEndTime.setSelectedState(false)
        binding.tvChapter.setSelectedState(false)
        binding.tvAnswerShow.setSelectedState(false)
        binding.tvHomeworkType.setSelectedState(false)
        binding.tvQuestionForm.setSelectedState(false)
    }

    /**
     * Only the matching box is checked, without animation; the other box is left as it was,
     * because the radio logic lives in initCheckBoxes.
     */
    private fun setYesNoState(checked: Boolean) {
        yesChecked = checked
        if (checked) {
            binding.cbYes.setChecked(true, false)
        } else {
            binding.cbNo.setChecked(true, false)
        }
    }

    private fun setAnswerShow(model: WheelImplModel) {
        answerShow = model
        binding.tvAnswerShow.text = model.title
        binding.tvAnswerShow.setSelectedState(true)
    }

    private fun setHomeworkType(model: WheelImplModel) {
        homeworkType = model
        binding.tvHomeworkType.text = model.title
        binding.tvHomeworkType.setSelectedState(true)
    }

    private fun setQuestionForm(model: WheelImplModel) {
        questionForm = model
        binding.tvQuestionForm.text = model.title
        binding.tvQuestionForm.setSelectedState(true)
        // Applies only in create mode: with the random-extraction option, which is the last entry,
        // the button shows the shorter save label, and with either fixed-selection option it shows
        // the label for saving and then choosing questions.
        if (homework == null) {
            binding.btnSave.text =
                if (questionForm?.id == questionFormOptions.last().id) "保存" else "保存并选题"
        }
    }

    private fun AppCompatTextView.setSelectedState(selected: Boolean) {
        isSelected = selected
    }

    /**
     * Each layout's first child must be the SmoothCheckBox, or the casts throw.
     */
    private fun initCheckBoxes() {
        // The two layouts act like a radio group: only one box stays checked.
        val checkBoxClickListener =
            { views: List<LinearLayout>, view: View ->
                val clickedBox = (view as ViewGroup)[0] as SmoothCheckBox
                if (!clickedBox.isChecked) {
                    // Tapping the box that is already checked does nothing, so one box always
                    // stays checked; otherwise the tapped box is checked with animation, the other
                    // is unchecked, and yesChecked records whether yes won.
                    views.forEach { v ->
                        val box = v[0] as SmoothCheckBox
                        box.setChecked(clickedBox == box, true)
                        if (box.isChecked) {
                            yesChecked = box == binding.cbYes
                        }
                    }
                }
            }

        val yesNoLayouts = listOf(binding.llYes, binding.llNo)
        // The boxes take no taps themselves, so every change goes through the layout listener and
        // yesChecked stays in sync.
        binding.cbYes.isClickable = false
        binding.cbNo.isClickable = false
        yesNoLayouts.forEach { layout ->
            layout.setOnClickListener { view: View ->
                checkBoxClickListener(yesNoLayouts, view)
            }
        }
    }

    private fun initSubmitButton() {

        binding.btnSave.setOnClickListener {
            onSubmitClick()
        }

        if (homework == null) {
            binding.btnSave.text =
                if (questionForm?.id == questionFormOptions.last().id) "保存" else "保存并选题"
        }
    }

    private fun onSubmitClick() {
        // Checks run in order and stop at the first failure with a toast: title, start time, end
        // time, end after start, then chapter and section, and inside that branch answer display,
        // homework type and question form.
        AppLogger.log("isYes $yesChecked")
        val title = binding.etHomeworkTitle.text.toString()
        if (title.isBlank()) {
            showToast(R.string.input_homework_title)
            return
        }
        if (startTime == null) {
            showToast("请选择开始时间")
            return
        }
        val startDate = DateFormatters.serverFormatter.format(startTime)
        if (endTime == null) {
            showToast("请选择结束时间")
            return
        }
        val endDate = DateFormatters.serverFormatter.format(endTime)
        // isAfter is strict, so a start of 10:00 and an end of 10:00 are rejected along with any
        // earlier end.
        if (!endTime!!.isAfter(startTime!!)) {
            showToast("结束时间需大于开始时间")
            return
        }
        // Because the remaining checks sit inside this branch, a missing chapter or section is
        // reported only after all the other fields have passed.
        if (chapterId != null && sectionId != null) {
            if (answerShow == null) {
                showToast("请选择答案显示方式")
                return
            }
            val validType = if (yesChecked) "1" else "0"
            if (homeworkType == null) {
                showToast("请选择作业类型")
                return
            }
            if (questionForm == null) {
                showToast("请选择出题形式")
                return
            }
            // Passing the homework lets the view model tell an edit (non-null) from a create
            // (null).
            viewModel + EditHomeworkIntent.Edit(
                chapterId!!,
                sectionId!!,
                title,
                startDate,
                endDate,
                validType,
                answerShow!!.id,
                questionForm!!.id,
                homeworkType!!.id,
                homeworkModel = homework
            )
            return
        }
        showToast("请选择所在位置")
    }

    private fun initMenuClicks() {
        binding.llStartTime.setOnClickListener { pickDateTime(true) }
        binding.llEndTime.setOnClickListener { pickDateTime(false) }
        // The first tap sends Initial to load chapters, and the dialog is then built in render;
        // later taps reopen the cached dialog straight away.
        binding.llChapter.setOnClickListener {
            if (linkageDialog == null) {
                viewModel + EditHomeworkIntent.Initial
            } else {
                linkageDialog?.show()
            }
        }

        binding.llAnswerShow.setOnClickListener {
            showSelectLabelDialog(
                getString(R.string.please_select_show_answer),
                answerShowOptions,
                answerShow
            ) { selected ->
                setAnswerShow(selected)
            }
        }

        binding.llHomeworkType.setOnClickListener {
            showSelectLabelDialog(
                getString(R.string.please_select_homework_type),
                homeworkTypeOptions,
                homeworkType
            ) { selected ->
                setHomeworkType(selected)
            }
        }

        binding.llQuestionForm.setOnClickListener {
            showSelectLabelDialog(
                getString(R.string.please_select_question_form),
                questionFormOptions,
                questionForm
            ) { selected ->
                setQuestionForm(selected)
            }
        }
    }

    private fun pickDateTime(isStart: Boolean) {
        val title =
            if (isStart) getString(R.string.select_start_time) else getString(R.string.select_end_time)
        // An unset time starts the picker at the current moment.
        val currentValue =
            if (isStart) startTime ?: LocalDateTime.now() else endTime ?: LocalDateTime.now()

        showDatePickDialog(title, currentValue) { result ->
            if (isStart) {
                startTime = result
                binding.tvStartTime.text = DateFormatters.displayFormatter.format(result)
                binding.tvStartTime.setSelectedState(true)
            } else {
                endTime = result
                binding.tvEndTime.text = DateFormatters.displayFormatter.format(result)
                binding.tvEndTime.setSelectedState(true)
            }
        }
    }

    private fun showSaveResult(viewState: EditHomeworkViewState.SaveResult) {
        // The posted id is null for a newly created homework, since it comes from the launch extra
        // and not from the save result.
        val event = HomeworkIdEvent(homework?.id)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(HomeworkIdEvent::class.java.name, event, 0L)

        if (homework != null) {
            // In edit mode a visible hint means the save is simply confirmed and the screen
            // closes; otherwise a dialog offers to go on to question selection.
            if (binding.tvStudentCommitTips.visibility == View.VISIBLE) {
                showToast("保存成功")
                finish()
                return
            }

            YesOrNoDialog(this).apply {
                message = "作业保存成功，是否需要选题?"
                // Outside taps and the back key cannot dismiss the dialog, so the user must pick
                // one of its two buttons, and each button closes this screen.
                setOutSideDismiss(false)
                setBackPressEnable(false)
                cancelCallback = {
                    finish()
                }
                confirmCallback = {
                    SelectQuestionActivity.start(
                        this@EditHomeworkActivity,
                        viewState.data.itemInfoObj.homeworkInfoObj,
                        courseId,
                        viewState.data.id
                    )
                    finish()
                }
                closeVisible = false
                confirmText = "去选题"
                cancelText = "返回"
            }.showPopupWindow()

        } else {
            // A new homework always goes straight to question selection, using the id and info
            // returned by the save.
            SelectQuestionActivity.start(
                this@EditHomeworkActivity,
                viewState.data.itemInfoObj.homeworkInfoObj,
                courseId,
                viewState.data.id
            )
            finish()
        }
    }

    private fun navigateRandomQuestion(viewState: EditHomeworkViewState.NavigateRandom) {
        // finish only schedules the close, so this activity can still serve as the context for
        // launching the next screen.
        finish()
        RandomQuestionActivity.launch(
            this,
            viewState.edit,
            viewState.homeworkInfo,
            courseId
        )
    }

}
