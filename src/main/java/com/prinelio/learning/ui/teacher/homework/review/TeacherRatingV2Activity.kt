/*
 * Shows a teacher one student's homework answers as a list of questions, lets the teacher score
 * and comment on each, and sends an overall approval or rejection through the view model. onCreate
 * builds the list and dispatches LoadQuestions. A Success state splits the questions into
 * subjective (Subjective, GapFill) and objective (Single, Multi, Judge) lists and shows the
 * subjective ones first. Score and comment edits are written straight into the QuestionInfoModel
 * and StudentAnswerDto objects held by those lists, and approval builds its request from the same
 * objects. Submitted and Finished states broadcast two refresh events on the app-scoped event bus
 * and close the screen.
 */
package com.prinelio.learning.ui.teacher.homework.review

import app.common2.initBack
import app.common2.setTitleText
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.content.res.ColorStateList
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.common.TextStyleUtils
import app.time.HtmlTextHelper as HtmlTextRenderer
import com.prinelio.learning.databinding.ActReviewV2Binding
import com.prinelio.learning.databinding.ItemReviewSingleBinding
import com.prinelio.learning.databinding.ItemReviewSubjectiveV2Binding
import com.prinelio.learning.model.teacher.AttachmentDto
import com.prinelio.learning.model.teacher.HomeworkInfoV2Model
import com.prinelio.learning.model.teacher.OptionModel
import com.prinelio.learning.model.teacher.QuestionInfoModel
import com.prinelio.learning.model.teacher.QuestionType
import com.prinelio.learning.model.teacher.ReviewHomeworkV2Model
import com.prinelio.learning.model.teacher.StudentAnswerDto
import com.prinelio.learning.model.teacher.request.CorrectHomeworkParam
import com.prinelio.learning.model.teacher.request.HomeworkQuestionParam
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.dialog.TeacherCommentDialog
import com.prinelio.learning.ui.flutter.OpenFileFlutterActivity
import app.compose.BadgeSpan as TagSpan
import com.wosika.kale.base.BaseActivity
import com.google.gson.reflect.TypeToken
import app.event.AppEvent
import app.common.GsonProvider
import app.common2.KeyboardHider
import com.drake.spannable.replaceSpan
import toast.ToastUtils

/**
 * Extends BaseActivity with ReviewState as the rendered state and ReviewIntent as the dispatched
 * action type.
 */
class TeacherRatingV2Activity : BaseActivity<ReviewState, ReviewIntent>() {

    companion object {
        /**
         * Builds the launch intent with the three extras the lazy properties below read back by
         * the same keys. Those properties use !!, so a launch without any one of them fails when
         * that property is first read.
         */
        fun start(
            context: Context, classId: String,
            reviewHomeworkModel: ReviewHomeworkV2Model,
            homeworkInfoModel: HomeworkInfoV2Model
        ) = Intent(context, TeacherRatingV2Activity::class.java).apply {
            putExtra("classId", classId)
            putExtra("reviewHomeworkModel", reviewHomeworkModel)
            putExtra("homeworkInfoModel", homeworkInfoModel)
        }.run { context.startActivity(this) }
    }

    /**
     * Read on first access; throws if the "reviewHomeworkModel" extra is missing. Its id
     * identifies the homework in the load, reject and approve requests.
     */
    private val reviewHomeworkLazy: ReviewHomeworkV2Model by lazy { intent.getParcelableExtra("reviewHomeworkModel")!! }

    /**
     * Only its title is used, as the toolbar title.
     */
    val homeworkInfoLazy: HomeworkInfoV2Model by lazy { intent.getParcelableExtra("homeworkInfoModel")!! }

    private val classIdLazy: String by lazy { intent.getStringExtra("classId")!! }

    /**
     * Scoped to this activity through ViewModelProvider(this).
     */
    private val viewModelLazy: TeacherRatingV2VM by lazy { ViewModelProvider(this).get(TeacherRatingV2VM::class.java) }

    /**
     * Inflated on first access. onCreate touches it first through setContentView, so every later
     * binding access refers to the attached layout.
     */
    private val bindingLazy: ActReviewV2Binding by lazy { ActReviewV2Binding.inflate(layoutInflater) }

    /**
     * Hands the base class the lazily created view model, so dispatch calls here and in the base
     * class reach the same instance.
     */
    override val viewModel: TeacherRatingV2VM get() = viewModelLazy

    /**
     * Reacts to each view model state. Submitted and Finished are handled the same way, Loading
     * and Failed only switch the state layout, and Success rebuilds all three question lists.
     */
    override fun render(viewState: ReviewState) {
        when (viewState) {
            ReviewState.Submitted -> {
                // Posts HomeworkIdEvent with a null id and then ReviewRefreshEvent, both with zero
                // delay, before finish(). Other screens listening on the same bus can then clear
                // and reload their data.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.HomeworkIdEvent::class.java.name, AppEvent.HomeworkIdEvent(null), 0L)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.ReviewRefreshEvent::class.java.name, AppEvent.ReviewRefreshEvent, 0L)
                finish()
            }

            is ReviewState.Loading -> bindingLazy.stateLayout.showLoading()
            ReviewState.Failed -> bindingLazy.stateLayout.showError()
            is ReviewState.Success -> {
                // A null question list becomes empty, so the filtered lists are empty and
                // showQuestions shows the empty view.
                questions = viewState.questions.orEmpty()
                // Gap-fill questions go with the subjective ones and get the subjective layout
                // with a score field. A type outside the five named here appears only under the
                // All tab.
                subjectiveQuestions = questions.filter { it.type == QuestionType.Subjective || it.type == QuestionType.GapFill }.toList()
                objectiveQuestions = questions.filter { it.type == QuestionType.Single || it.type == QuestionType.Multi || it.type == QuestionType.Judge }
                // Marks the subjective tab as selected to match the list shown on the next line,
                // then wires the tab click handlers.
                setupFilterTabs()
                showQuestions(subjectiveQuestions)
            }

            // Same effect as Submitted: both events are posted and the activity finishes.
            ReviewState.Finished -> {
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.HomeworkIdEvent::class.java.name, AppEvent.HomeworkIdEvent(null), 0L)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.ReviewRefreshEvent::class.java.name, AppEvent.ReviewRefreshEvent, 0L)
                finish()
            }
        }
    }

    /**
     * The three tabs share one handler that receives the full list, so it can clear the selection
     * on every tab before selecting the one clicked.
     */
    private fun setupFilterTabs() {
        bindingLazy.tvSubjectiveQuestion.isSelected = true
        val viewList = listOf(bindingLazy.tvAll, bindingLazy.tvSubjectiveQuestion, bindingLazy.tvObjectiveQuestion)
        viewList.forEach { view ->
            view.setOnClickListener { onFilterTabClick(viewList, this, it) }
        }
    }

    /**
     * A click on the already selected tab does nothing. Otherwise selection moves to the clicked
     * tab and the matching list is shown. The when compares view identity, so any view that is
     * neither tvAll nor tvSubjectiveQuestion shows the objective list.
     */
    private fun onFilterTabClick(viewList: List<TextView>, activity: TeacherRatingV2Activity, view: View) {
        if (view.isSelected) return
        viewList.forEach { it.isSelected = false }
        view.isSelected = true
        when (view) {
            activity.bindingLazy.tvAll -> activity.showQuestions(activity.questions)
            activity.bindingLazy.tvSubjectiveQuestion -> activity.showQuestions(activity.subjectiveQuestions)
            else -> activity.showQuestions(activity.objectiveQuestions)
        }
    }

    /**
     * These three lists are assigned only in the Success branch of render. The tab, bind and
     * approve handlers read them, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var questions: List<QuestionInfoModel>
    private lateinit var subjectiveQuestions: List<QuestionInfoModel>
    private lateinit var objectiveQuestions: List<QuestionInfoModel>
    /**
     * Sets up a vertical list with a 21-unit divider. Subjective and gap-fill models use the
     * subjective item layout and every other type uses the single-choice layout. onBind then picks
     * the bind routine from that layout id.
     */
    private fun setupRecyclerView() {
        bindingLazy.recyclerView.linear()
            .divider { setDivider(21, true) }
            .setup {
                addType<QuestionInfoModel> {
                    when (type) {
                        QuestionType.Subjective, QuestionType.GapFill -> R.layout.item_review_subjective_v2
                        else -> R.layout.item_review_single
                    }
                }
                onBind {
                    when (itemViewType) {
                        R.layout.item_review_single -> onBindObjectiveItem()
                        R.layout.item_review_subjective_v2 -> onBindSubjectiveItem()
                    }
                }
            }
    }

    /**
     * A null text is rendered as an empty string.
     */
    private fun parseHtml(view: TextView, text: String?): CharSequence = HtmlTextRenderer.renderHtml(view, text.orEmpty())

    @SuppressLint("SetTextI18n")
    private fun BindingAdapter.BindingViewHolder.onBindObjectiveItem() {
        val binding = ItemReviewSingleBinding.bind(itemView)
        val model = getModel<QuestionInfoModel>()
        val typeName = model.type.labelStr
        val questionType = model.type.typeStr
        val question = model.title
        TextStyleUtils.setBold(binding.tvQuestionTitle)
        val questionContentSpannable = parseHtml(binding.tvQuestionTitle, question)
        // Replaces the label text with a TagSpan that draws the type string as a yellow badge.
        val typeSpannable = typeName.replaceSpan(typeName) {
            TagSpan(this@TeacherRatingV2Activity, R.color.bg_yellow, R.color.text_yellow, questionType)
        }
        val pos = questions.indexOfFirst { it.id == model.id }
        binding.tvQuestionTitle.apply {
            text = SpannableStringBuilder().apply {
                append(typeSpannable)
                append("${pos + 1}.")
                append(questionContentSpannable)
                append("(${model.score}分)")
            }
        }
        // Views are recycled between questions, so the attachment views from an earlier bind are
        // removed before new ones are added.
        binding.llQuestionAttachment.removeAllViews()
        val questionAttachmentList = model.studentAnswerDto?.questionAttachmentList
        binding.llQuestionAttachment.visibility = if (questionAttachmentList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Each attachment gets its own inflated row, created with attachToRoot false and then
        // added by hand. Tapping the row opens the file viewer.
        questionAttachmentList?.forEach { attachmentDto ->
            val inflateView = LayoutInflater.from(this@TeacherRatingV2Activity).inflate(R.layout.layout_attachment_ii, binding.llQuestionAttachment, false) as AppCompatTextView
            inflateView.text = attachmentDto?.name
            inflateView.setOnClickListener { openQuestionAttachment(this@TeacherRatingV2Activity, attachmentDto, it) }
            binding.llQuestionAttachment.addView(inflateView)
        }
        // Options are cleared for the same recycling reason before they are inflated again.
        binding.llOption.removeAllViews()

        // 渲染选项列表
        model.questionCore?.let { question ->
            val optionList = GsonProvider.gson.fromJson<List<OptionModel>>(question, object : TypeToken<List<OptionModel>>() {}.type)
            // questionCore is parsed as a JSON array of OptionModel; the TypeToken keeps the
            // generic list type for Gson. Each option line shows its index, a space and its HTML
            // content.
            optionList.forEach { option ->
                val inflateOptionView = LayoutInflater.from(this@TeacherRatingV2Activity).inflate(R.layout.layout_option, binding.llOption, false) as TextView
                inflateOptionView.text = SpannableStringBuilder().apply {
                    append(option.index)
                    append(" ")
                    append(parseHtml(inflateOptionView, option.content.orEmpty()))
                }
                binding.llOption.addView(inflateOptionView)
            }
        }
        // The answers are joined with commas and compared to referenceAnswer as plain strings, so
        // order and separator must match. For example, ["A","C"] becomes "A,C" and is shown as
        // correct only if the reference is exactly "A,C".
        val userAnswerList = model.studentAnswerDto?.userAnswerList?.joinToString(",")
        val referenceAnswer = model.referenceAnswer
        binding.tvStudentAnswer.text = getString(R.string.student_answer_is, userAnswerList.orEmpty())
        binding.tvRightAnswer.text = getString(R.string.correct_answer_is, referenceAnswer)
        binding.tvAnswerType.text = if (userAnswerList == referenceAnswer) getString(R.string.answer_correct) else getString(R.string.answer_error)
        // 初始化评语展示与按钮点击
        val oldComment = model.studentAnswerDto?.generated.orEmpty()
        if (oldComment.isNotBlank()) {
            binding.showObjectiveComment(oldComment)
        } else {
            binding.showObjectiveAnswerOnly()
        }
        // All three buttons share one handler that branches on the clicked view's id.
        binding.tvAddComments.setOnClickListener { onObjectiveItemClick(model, this@TeacherRatingV2Activity, this, it) }
        binding.roundComments.setOnClickListener { onObjectiveItemClick(model, this@TeacherRatingV2Activity, this, it) }
        binding.imgDeleteComments.setOnClickListener { onObjectiveItemClick(model, this@TeacherRatingV2Activity, this, it) }
    }

    /**
     * Uses the holder's modelPosition at click time, so the refresh after the dialog targets the
     * row's current position. Delete passes false, so only the generated comment is cleared.
     * Tapping either the comment box or the add button edits the current comment.
     */
    private fun onObjectiveItemClick(model: QuestionInfoModel, activity: TeacherRatingV2Activity, holder: BindingAdapter.BindingViewHolder, view: View) {
        val generated = model.studentAnswerDto?.generated.orEmpty()
        when (view.id) {
            R.id.img_delete_comments -> activity.showDeleteCommentDialog(model, holder.modelPosition, false)
            R.id.round_comments -> activity.showObjectiveCommentDialog(generated, model, holder.modelPosition)
            R.id.tv_add_comments -> activity.showObjectiveCommentDialog(generated, model, holder.modelPosition)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun BindingAdapter.BindingViewHolder.onBindSubjectiveItem() {
        val itemBind = ItemReviewSubjectiveV2Binding.bind(itemView)
        val model = getModel<QuestionInfoModel>()

        val typeName = model.type.labelStr
        val questionType = model.type.typeStr
        val question = model.title
        val questionContentSpannable = parseHtml(itemBind.tvQuestionTitle, question)
        val typeSpannable = typeName.replaceSpan(typeName) {
            TagSpan(this@TeacherRatingV2Activity, R.color.bg_yellow, R.color.text_yellow, questionType)
        }
        val pos = questions.indexOfFirst { it.id == model.id }
        TextStyleUtils.setBold(itemBind.tvQuestionTitle)
        itemBind.tvQuestionTitle.text = SpannableStringBuilder().apply {
            append(typeSpannable)
            append("${pos + 1}.")
            append(questionContentSpannable)
            append("（")
            append(model.score ?: "0")
            append("分）")
        }
        itemBind.llQuestionAttachment.removeAllViews()
        val questionAttachmentList = model.studentAnswerDto?.questionAttachmentList
        itemBind.llQuestionAttachment.visibility = if (questionAttachmentList.isNullOrEmpty()) View.GONE else View.VISIBLE
        questionAttachmentList?.forEach { attachmentDto ->
            val inflateView = LayoutInflater.from(this@TeacherRatingV2Activity).inflate(R.layout.layout_attachment_ii, itemBind.llQuestionAttachment, false) as AppCompatTextView
            inflateView.text = attachmentDto?.name
            inflateView.setOnClickListener { openSubjectiveAttachment(this@TeacherRatingV2Activity, attachmentDto, it) }
            itemBind.llQuestionAttachment.addView(inflateView)
        }
        val studentAnswerDto = model.studentAnswerDto
        // Multiple answers are joined with <br/>, so each is shown on its own line once the HTML
        // is rendered.
        itemBind.tvAnswer.text = SpannableStringBuilder().append(parseHtml(itemBind.tvAnswer, studentAnswerDto?.userAnswerList?.joinToString("<br/>").orEmpty()))
        val answerAttachmentDtoList = studentAnswerDto?.answerAttachmentDtoList
        itemBind.llAnswerAttachment.visibility = if (answerAttachmentDtoList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Answer attachments are cleared and rebuilt for the same recycling reason as the question
        // attachments.
        itemBind.llAnswerAttachment.removeAllViews()
        answerAttachmentDtoList?.forEach { attachmentDto ->
            val inflateView = LayoutInflater.from(this@TeacherRatingV2Activity).inflate(R.layout.layout_attachment, itemBind.llAnswerAttachment, false) as AppCompatTextView
            inflateView.text = attachmentDto?.name
            inflateView.setOnClickListener { openAnswerAttachment(this@TeacherRatingV2Activity, attachmentDto, it) }
            itemBind.llAnswerAttachment.addView(inflateView)
        }
        (itemBind.etSore.tag as? TextWatcher)?.let { itemBind.etSore.removeTextChangedListener(it) }
        // Chooses which score to pre-fill. A teacher entry shows ratingScore. Otherwise, a
        // humanRater other than 0 (null included) shows the AI score under the AI label, and 0
        // shows ratingScore. For example, humanRater 1 with an AI score of "8.0" shows "8"
        // labelled as the AI rating.
        if (model.isTeacherInput == true) {
            val formatScore = model.ratingScore.orEmpty().formatScore()
            itemBind.tvTeacherRating.text = resources.getText(R.string.teacher_scoring)
            itemBind.etSore.setText(formatScore)
            itemBind.etSore.setSelection(formatScore.length)
        } else {
            if (model.studentAnswerDto?.humanRater != 0) {
                itemBind.tvTeacherRating.text = resources.getText(R.string.ai_rating)
                val formatScore = model.studentAnswerDto?.thisQuestionAiScore.orEmpty().formatScore()
                itemBind.etSore.setText(formatScore)
                itemBind.etSore.setSelection(formatScore.length)
            } else {
                itemBind.tvTeacherRating.text = resources.getText(R.string.teacher_scoring)
                val formatScore = model.ratingScore.orEmpty().formatScore()
                itemBind.etSore.setText(formatScore)
                itemBind.etSore.setSelection(formatScore.length)
            }
        }
        // The watcher stays attached, so the setText calls inside it run it again with the new
        // text.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                val rawScoreText = editable.toString()
                // More than one decimal digit is cut to one, for example "7.25" becomes "7.2". The
                // setText re-runs this watcher with "7.2", which goes to the else branch and
                // stores that value.
                if (countDecimals(rawScoreText) > 1) {
                    // 最多保留一位小数
                    val formatScore = truncateToOneDecimal(rawScoreText)
                    itemBind.etSore.setText(formatScore)
                    itemBind.etSore.setSelection(formatScore.length)
                    itemBind.tvTeacherRating.text = resources.getText(R.string.teacher_scoring)
                } else {
                    // Only numeric text is checked against the maximum. Empty text or a bare "."
                    // skips the check and is still stored as ratingScore.
                    rawScoreText.toDoubleOrNull()?.let { inputScore ->
                        val score = model.score ?: "0"
                        val maxScore = score.toDouble()
                        // For example, with a score of 10 an input of 12 is cleared and a toast is
                        // shown. Clearing re-runs the watcher with "", which stores an empty
                        // ratingScore; the return keeps 12 from being stored.
                        if (inputScore > maxScore) {
                            itemBind.etSore.setText(null)
                            ToastUtils.show("超过最大分值")
                            return
                        }
                    }
                    // Records the typed score as a teacher score. If the teacher comment is blank
                    // it takes the AI comment, so the comment area keeps showing text under the
                    // teacher title. isTeacherInput and humanRater 0 then make later binds and
                    // approval treat this question as teacher-rated.
                    model.ratingScore = rawScoreText
                    studentAnswerDto?.generated = studentAnswerDto?.generated.takeUnless { it.isNullOrBlank() } ?: studentAnswerDto?.aiGenerated.orEmpty()
                    model.isTeacherInput = true
                    itemBind.tvTeacherRating.text = resources.getText(R.string.teacher_scoring)
                    model.studentAnswerDto?.humanRater = 0
                    updateCommentDisplay(model, studentAnswerDto, itemBind)
                }
            }
        }
        // The watcher is kept in the view's tag so the next bind of this view can remove it.
        itemBind.etSore.addTextChangedListener(textWatcher)
        itemBind.etSore.tag = textWatcher
        // Shows the raw score string, so a null score shows as "null分" here while the title shows
        // 0.
        itemBind.tvQuestionScore.text = "本题分值：${model.score}分"
        // Holds the most recently bound score field, which dispatchTouchEvent uses as the area
        // that keeps the keyboard open.
        scoreInput = itemBind.etSore
        updateCommentDisplay(model, studentAnswerDto, itemBind)
        // One listener serves all three comment buttons and branches on the clicked view id.
        val listener = View.OnClickListener { onSubjectiveItemClick(itemBind, studentAnswerDto, this@TeacherRatingV2Activity, model, this, it) }
        itemBind.tvAddComments.setOnClickListener(listener)
        itemBind.roundComments.setOnClickListener(listener)
        itemBind.imgDeleteComments.setOnClickListener(listener)
    }

    /**
     * Tells whether the shown comment is the teacher's by reading the title that
     * updateCommentDisplay set, then edits that comment or the AI one. The add button always opens
     * an empty dialog as a teacher comment. Delete passes true, so both comments are cleared.
     */
    private fun onSubjectiveItemClick(itemBind: ItemReviewSubjectiveV2Binding, studentAnswerDto: StudentAnswerDto?, activity: TeacherRatingV2Activity, model: QuestionInfoModel, holder: BindingAdapter.BindingViewHolder, view: View) {
        val isTeacher = itemBind.tvCommentsTitle.text.toString().contains("教师评语")
        val generated = if (isTeacher) studentAnswerDto?.generated.orEmpty() else studentAnswerDto?.aiGenerated.orEmpty()
        when (view.id) {
            R.id.img_delete_comments -> activity.showDeleteCommentDialog(model, holder.modelPosition, true)
            R.id.round_comments -> activity.showSubjectiveCommentDialog(generated, model, isTeacher, holder.modelPosition)
            R.id.tv_add_comments -> activity.showSubjectiveCommentDialog("", model, true, holder.modelPosition)
        }
    }

    /**
     * Null until the first subjective item is bound; until then no keyboard hiding happens.
     */
    private var scoreInput: View? = null

    /**
     * Runs before normal touch dispatch, so the keyboard is hidden for touches outside the score
     * field and the touch is still delivered.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        scoreInput?.let { KeyboardHider.hideKeyboardOnOutsideTouch(this, ev, it) }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Overall homework comment, empty until set through the comment dialog. It is sent with both
     * reject and approve.
     */
    private var homeworkComment: String = ""

    @SuppressLint("SetTextI18n", "UseCompatTextViewDrawableApis")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.root)
        initBack()
        val studentName = reviewHomeworkLazy.userName ?: ""
        val homeworkName = homeworkInfoLazy.title ?: ""
        // Names longer than three characters are cut, for example "Alexander" is shown as
        // "(Ale...)".
        findViewById<AppCompatTextView>(R.id.tvStudentName).apply {
            text = "(${if (studentName.length > 3) studentName.take(3) + "..." else studentName})"
        }
        setTitleText(homeworkName)
        setupRecyclerView()
        // A null homework id is sent as an empty string.
        viewModel.dispatch(ReviewIntent.LoadQuestions(reviewHomeworkLazy.id.orEmpty(), classIdLazy))
        bindingLazy.tvComment.setOnClickListener { onEditCommentClick(this, it) }
        bindingLazy.tvReject.setOnClickListener { onRejectClick(this, it) }
        bindingLazy.btnFinishReview.setOnClickListener { onApproveClick(this, it) }
    }

    /**
     * A blank entry clears the overall comment, greys the button and asks for input. A non-blank
     * entry is saved and the button takes the main colour. compoundDrawableTintList needs API 23,
     * so only the text and tint styling is gated on that version.
     */
    private fun onEditCommentClick(activity: TeacherRatingV2Activity, view: View) {
        TeacherCommentDialog(activity, activity.homeworkComment) { message ->
            if (message.isBlank()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.bindingLazy.tvComment.setTextColor(ContextCompat.getColor(activity, R.color.color999999))
                    activity.bindingLazy.tvComment.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color666666))
                }
                activity.homeworkComment = ""
                ToastUtils.show("请输入评语")
            } else {
                activity.homeworkComment = message
                ToastUtils.show("保存成功")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.bindingLazy.tvComment.setTextColor(ContextCompat.getColor(activity, R.color.main_color))
                    activity.bindingLazy.tvComment.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.main_color))
                }
            }
        }.showPopupWindow()
    }

    /**
     * Reject always needs an overall comment. If one already exists, confirmation opens at once;
     * otherwise the comment dialog opens first, and a blank entry stops the reject.
     */
    private fun onRejectClick(activity: TeacherRatingV2Activity, view: View) {
        if (activity.homeworkComment.isBlank()) {
            // Rejecting with no homework comment asks for one first. The reject confirmation then
            // opens once a comment was entered.
            TeacherCommentDialog(activity, activity.homeworkComment) { message ->
                if (message.isBlank()) {
                    ToastUtils.show("请输入评语")
                } else {
                    activity.homeworkComment = message
                    activity.showRejectDialog()
                }
            }.showPopupWindow()
        } else {
            activity.showRejectDialog()
        }
    }

    /**
     * Blocks approval while any subjective question has no usable score. That is the case when it
     * has no ratingScore and either has no AI score or is marked humanRater 0. For example, AI
     * score "6" with humanRater 1 and no ratingScore passes; humanRater 0 with no ratingScore
     * blocks.
     */
    private fun onApproveClick(activity: TeacherRatingV2Activity, view: View) {
        if (activity.subjectiveQuestions.isNotEmpty()) {
            val notRated = activity.subjectiveQuestions.any {
                ((it.studentAnswerDto?.thisQuestionAiScore == null) || (it.studentAnswerDto?.humanRater == 0)) && it.ratingScore.isNullOrEmpty()
            }
            if (notRated) {
                ToastUtils.show("主观题存在未评分")
                return
            }
        }
        // The confirmation cannot be dismissed by touching outside it, so only its buttons close
        // it.
        YesOrNoDialog(activity).apply {
            message = "确定批改该作业吗"
            titleVisible = false
            closeVisible = false
            setOutSideDismiss(false)
            confirmCallback = {
                dismiss()
                val objectiveList = activity.objectiveQuestions.map { question ->
                    with(question) {
                        // Objective questions send an empty fifth field where subjective ones send
                        // the AI comment. When the answer or its humanRater is null, the flag
                        // falls back to 1 without a ratingScore and 0 with one.
                        HomeworkQuestionParam(
                            id,
                            ratingScore.orEmpty(),
                            studentAnswerDto?.thisQuestionAiScore.orEmpty(),
                            studentAnswerDto?.generated.orEmpty(),
                            "",
                            studentAnswerDto?.humanRater ?: if (ratingScore.isNullOrBlank()) 1 else 0
                        )
                    }
                }
                val subjectiveList = activity.subjectiveQuestions.map { question ->
                    with(question) {
                        // Subjective entries are placed before objective ones in the combined list
                        // sent with the overall comment and class id.
                        HomeworkQuestionParam(
                            id,
                            ratingScore.orEmpty(),
                            studentAnswerDto?.thisQuestionAiScore.orEmpty(),
                            studentAnswerDto?.generated.orEmpty(),
                            studentAnswerDto?.aiGenerated.orEmpty(),
                            studentAnswerDto?.humanRater ?: if (ratingScore.isNullOrBlank()) 1 else 0
                        )
                    }
                }.toList()
                val allQuestionList = subjectiveList + objectiveList
                activity.viewModel.dispatch(
                    ReviewIntent.CorrectHomework(
                        CorrectHomeworkParam(
                            activity.reviewHomeworkLazy.id ?: "",
                            activity.homeworkComment,
                            allQuestionList,
                            teachClassId = activity.classIdLazy
                        )
                    )
                )
            }
            showPopupWindow()
        }
    }

    /**
     * Confirmation dialog for rejection. On confirm it sends the homework id, the overall comment
     * and the class id.
     */
    private fun showRejectDialog() {
        YesOrNoDialog(this).apply {
            message = "确定驳回该作业吗"
            setOutSideDismiss(false)
            titleVisible = false
            closeVisible = false
            confirmCallback = {
                dismiss()
                viewModel.dispatch(ReviewIntent.RejectHomework(reviewHomeworkLazy.id.orEmpty(), homeworkComment, classIdLazy))
            }
            showPopupWindow()
        }
    }

    /**
     * Assigning models replaces the list contents. The state layout shows the empty view for an
     * empty list and the content otherwise.
     */
    fun showQuestions(list: List<QuestionInfoModel>) {
        bindingLazy.recyclerView.models = list
        if (list.isNullOrEmpty()) {
            bindingLazy.stateLayout.showEmpty()
        } else {
            bindingLazy.stateLayout.showContent()
        }
    }

    /**
     * Strips trailing zeros. "5.0" and "10.00" become "5" and "10", "5.50" becomes "5.5", and text
     * without a dot such as "10" is returned unchanged.
     */
    fun String.formatScore(): String = let {
        if (!contains(".")) return@let this
        if ("^[0-9]+\\.0+$".toRegex().matches(this)) {
            substringBefore(".")
        } else {
            trimEnd('0').trimEnd('.').removeSuffix(".")
        }
    }

    /**
     * Chooses which comment a subjective item shows. The teacher comment is shown only when
     * isTeacherInput is true and generated is non-blank; otherwise a non-blank AI comment is
     * shown; otherwise only the add button. The title set here is what onSubjectiveItemClick reads
     * to decide which comment is being edited.
     */
    private fun updateCommentDisplay(
        questionInfoModel: QuestionInfoModel,
        studentAnswerDto: StudentAnswerDto?,
        binding: ItemReviewSubjectiveV2Binding
    ) {
        when {
            questionInfoModel.isTeacherInput == true && !studentAnswerDto?.generated.isNullOrBlank() -> {
                binding.tvCommentsTitle.text = "教师评语:"
                binding.showSubjectiveComment(studentAnswerDto?.generated.orEmpty())
            }

            !studentAnswerDto?.aiGenerated.isNullOrBlank() -> {
                binding.tvCommentsTitle.text = "AI评语:"
                binding.showSubjectiveComment(studentAnswerDto?.aiGenerated.orEmpty())
            }

            else -> {
                binding.showSubjectiveAnswerOnly()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun ItemReviewSubjectiveV2Binding.showSubjectiveComment(comment: String) {
        tvAddComments.visibility = View.GONE
        roundComments.visibility = View.VISIBLE
        tvCommentsContent.text = "${comment}"
    }

    /**
     * Objective counterpart of showSubjectiveComment, for the single-choice item layout.
     */
    fun ItemReviewSingleBinding.showObjectiveComment(comment: String) {
        tvAddComments.visibility = View.GONE
        roundComments.visibility = View.VISIBLE
        tvCommentsContent.text = comment
    }

    /**
     * Shows only the add button and hides the comment box.
     */
    fun ItemReviewSubjectiveV2Binding.showSubjectiveAnswerOnly() {
        tvAddComments.visibility = View.VISIBLE
        roundComments.visibility = View.GONE
    }

    fun ItemReviewSingleBinding.showObjectiveAnswerOnly() {
        tvAddComments.visibility = View.VISIBLE
        roundComments.visibility = View.GONE
    }

    /**
     * Stores the edited text as the objective comment, or an empty string if blank.
     * notifyItemChanged rebinds the row, so onBindObjectiveItem picks the comment box or the add
     * button again.
     */
    fun showObjectiveCommentDialog(oldComment: String, model: QuestionInfoModel, position: Int) {
        TeacherCommentDialog(this, oldComment) { newComment ->
            val studentAnswerDto = model.studentAnswerDto
            if (newComment.isNotBlank()) {
                studentAnswerDto?.generated = newComment
            } else {
                studentAnswerDto?.generated = ""
            }
            bindingLazy.recyclerView.bindingAdapter.notifyItemChanged(position)
        }.showPopupWindow()
    }

    /**
     * A non-blank entry becomes the teacher comment when it differs from the old text or was
     * already a teacher comment. If the question was AI-scored (humanRater 1), the AI score is
     * also kept as ratingScore when none exists, and the question becomes teacher-rated. An
     * unchanged AI comment is written back to aiGenerated. A blank entry clears whichever comment
     * was being edited.
     */
    fun showSubjectiveCommentDialog(
        comments: String,
        model: QuestionInfoModel,
        teacherComments: Boolean,
        position: Int
    ) {
        TeacherCommentDialog(this, comments) { newComment ->
            val studentAnswerDto = model.studentAnswerDto
            if (newComment.isNotBlank()) {
                if (comments != newComment || teacherComments) {
                    model.isTeacherInput = true
                    if (model.studentAnswerDto?.humanRater == 1) {
                        model.ratingScore = model.ratingScore ?: "${model.studentAnswerDto?.thisQuestionAiScore}"
                        model.studentAnswerDto?.humanRater = 0
                    }
                    studentAnswerDto?.generated = newComment
                } else {
                    studentAnswerDto?.aiGenerated = newComment
                }
            } else {
                if (teacherComments) {
                    studentAnswerDto?.generated = ""
                } else {
                    studentAnswerDto?.aiGenerated = ""
                }
            }
            bindingLazy.recyclerView.bindingAdapter.notifyItemChanged(position)
        }.showPopupWindow()
    }

    /**
     * Counts the digits after the first dot, for example "3.25" gives 2 and "3" gives 0.
     */
    fun countDecimals(input: String) = try {
        if (input.contains(".")) {
            input.substringAfter(".").length
        } else {
            0
        }
    } catch (e: NumberFormatException) {
        0
    }

    /**
     * Keeps the text through one digit after the dot, for example "12.345" becomes "12.3". If the
     * dot is the last character the substring goes past the end, and the original text is
     * returned.
     */
    fun truncateToOneDecimal(input: String): String = try {
        input.substring(0, input.indexOf(".") + 2)
    } catch (e: Exception) {
        input
    }

    /**
     * Opens a question attachment in the file viewer by name, type and url; null fields are passed
     * as empty strings.
     */
    private fun openQuestionAttachment(context: TeacherRatingV2Activity, attachmentDto: AttachmentDto?, view: View) {
        val name = attachmentDto?.name.orEmpty()
        val type = attachmentDto?.type.orEmpty()
        val url = attachmentDto?.url.orEmpty()
        OpenFileFlutterActivity.start(context, name, type, url)
    }

    /**
     * Same file-viewer launch, for attachments to the student's answer.
     */
    private fun openAnswerAttachment(context: TeacherRatingV2Activity, attachmentDto: AttachmentDto?, view: View) {
        val name = attachmentDto?.name.orEmpty()
        val type = attachmentDto?.type.orEmpty()
        val url = attachmentDto?.url.orEmpty()
        OpenFileFlutterActivity.start(context, name, type, url)
    }

    /**
     * After confirmation, clears the teacher comment and, for subjective items, the AI comment
     * too, then rebinds the row. A subjective row then shows only the add button, because both
     * comments are blank.
     */
    fun showDeleteCommentDialog(model: QuestionInfoModel, position: Int, isSubjective: Boolean) {
        YesOrNoDialog(this@TeacherRatingV2Activity).apply {
            message = "您确定删除本题评语？"
            titleVisible = false
            closeVisible = false
            setOutSideDismiss(false)
            confirmCallback = {
                dismiss()
                val studentAnswerDto = model.studentAnswerDto
                studentAnswerDto?.generated = ""
                if (isSubjective) {
                    model.studentAnswerDto?.aiGenerated = ""
                }
                bindingLazy.recyclerView.bindingAdapter.notifyItemChanged(position)
            }
            showPopupWindow()
        }
    }

    /**
     * Same file-viewer launch, for question attachments in subjective items.
     */
    private fun openSubjectiveAttachment(context: TeacherRatingV2Activity, attachmentDto: AttachmentDto?, view: View) {
        val name = attachmentDto?.name.orEmpty()
        val type = attachmentDto?.type.orEmpty()
        val url = attachmentDto?.url.orEmpty()
        OpenFileFlutterActivity.start(context, name, type, url)
    }
}
