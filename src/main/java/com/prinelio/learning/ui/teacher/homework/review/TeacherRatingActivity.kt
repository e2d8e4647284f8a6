/*
 * Shows one student's homework so a teacher can score the subjective questions, then submit or
 * reject it. The launch extras supply the homework, and its question lists are merged into one
 * sequence. Tabs filter that sequence into a RecyclerView, which binds objective items as
 * read-only and subjective items with a score field. Entered scores are written straight into each
 * question's ratingScore. Submit and Reject go to the view model as intents, and render reacts to
 * the resulting state by broadcasting a refresh, closing this screen and opening
 * RatingResultActivity.
 */
package com.prinelio.learning.ui.teacher.homework.review

import app.common2.setTitleText
import app.common2.WindowInsetsUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.time.HtmlTextHelper as HtmlTextRenderer
import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.ActReviewBinding
import com.prinelio.learning.databinding.ItemReviewSingleBinding
import com.prinelio.learning.databinding.ItemReviewSubjectiveBinding
import com.prinelio.learning.model.teacher.QuestionType
import com.prinelio.learning.model.teacher.ReviewHomeworkModel
import com.prinelio.learning.model.teacher.StudentHomeworkModel
import com.prinelio.learning.ui.dialog.TeacherCommentDialog
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import app.compose.BadgeSpan as TagSpan
import com.wosika.kale.base.BaseActivity
import app.event.AppEvent
import com.drake.spannable.replaceSpan
import toast.ToastUtils
import app.common2.KeyboardHider

class TeacherRatingActivity : BaseActivity<RatingViewState, RatingIntent>() {
    override val viewModel: TeacherRatingViewModel by lazy { ViewModelProvider(this).get() }
    private val binding: ActReviewBinding by lazy { ActReviewBinding.inflate(layoutInflater) }
    /**
     * Each extra below is read with !!, so a launch missing one throws on first access; the keys
     * must match those written in Launcher.start.
     */
    private val homeworkId by lazy { intent.getStringExtra("homeworkId")!! }
    private val courseId by lazy { intent.getStringExtra("courseId")!! }
    private val reviewHomework by lazy { intent.getParcelableExtra<ReviewHomeworkModel>("reviewHomeworkModel")!! }
    private val studentHomework by lazy { intent.getParcelableExtra<StudentHomeworkModel>("studentHomeworkModel")!! }
    private val reviewHomeworkList by lazy { intent.getParcelableArrayListExtra<ReviewHomeworkModel>("reviewHomeworkModelList")!! }

    /**
     * The teacher's comment, held only in memory until it is sent with Submit or Reject; it stays
     * empty until a non-blank comment is saved.
     */
    private var comment = ""

    /**
     * Concatenates the lists in a fixed order, danxuanList, duoxuanList, panduanList, then
     * wendaList, and this order sets the question numbers on every tab; a null questionObj gives
     * an empty sequence.
     */
    private val allQuestions by lazy {
        val list = mutableListOf<StudentHomeworkModel.QuestionObj.Question>()
        studentHomework.questionObj?.run {
            danxuanList.orEmpty().let(list::addAll)
            duoxuanList.orEmpty().let(list::addAll)
            panduanList.orEmpty().let(list::addAll)
            wendaList.orEmpty().let(list::addAll)
        }
        list.asSequence()
    }

    /**
     * These are lazy sequence filters, so each use re-runs the filter over allQuestions rather
     * than reading a stored list.
     */
    private val objectiveQuestions by lazy { allQuestions.filter { it.type != QuestionType.Subjective } }
    private val subjectiveQuestions by lazy { allQuestions.filter { it.type == QuestionType.Subjective } }
    private val userAnswerItems by lazy { studentHomework.userAnswerObject?.items?.asSequence() ?: emptySequence() }

    /**
     * The score field of the most recently bound subjective item, used by dispatchTouchEvent; it
     * stays null until a subjective item is bound.
     */
    private var scoreInput: View? = null

    private fun formatText(view: TextView, text: String): CharSequence {
        return HtmlTextRenderer.renderHtml(view, text)
    }

    /**
     * The holder may be recycled, so every field, including the option views, is reset from the
     * current model.
     */
    private fun BindingAdapter.BindingViewHolder.bindObjectiveItem() {
        val b = ItemReviewSingleBinding.bind(itemView)

        val model = getModel<StudentHomeworkModel.QuestionObj.Question>()
        val tagStr = model.type.labelStr
        val type = model.type.typeStr
        val title = model.title
        TextStyleUtils.setBold(b.tvQuestionTitle)
        val content = formatText(b.tvQuestionTitle, title)
        val tag = tagStr.replaceSpan(tagStr) {
            TagSpan(this@TeacherRatingActivity, R.color.bg_yellow, R.color.text_yellow, type)
        }
        //题目
        val index = allQuestions.indexOfFirst { obj ->
            obj.id == model.id
        } + 1
        b.tvQuestionTitle.text = SpannableStringBuilder().append(tag).append("$index.").append(content)
            .append("(${model.score}分)")
        //选项
        b.llOption.removeAllViews()
        val questionOptions = model.options
        questionOptions.forEach { opt ->
            opt as StudentHomeworkModel.QuestionObj.TopicItem
            val option = LayoutInflater.from(this@TeacherRatingActivity)
                .inflate(R.layout.layout_option, b.llOption, false) as TextView
            option.text = "${opt.index} ${opt.content}"
            b.llOption.addView(option)
        }
        // Expects an answer item with this question's id; first throws if none exists.
        val userAnswerItem = userAnswerItems.first { item ->
            item.id == model.id
        }
        // Correctness comes only from the stored uscore: any positive value reads as correct, and
        // zero or less reads as wrong.
        b.tvAnswerType.text = if (userAnswerItem.uscore > 0) "回答正确" else "回答错误"
        // Strips the "|" separators, so an answer stored as "A|C" shows as "AC".
        b.tvStudentAnswer.text = "学生答案是：${userAnswerItem.uanswer.replace("|", "")}"
        b.tvRightAnswer.text = "正确答案是：${userAnswerItem.sanswer.replace("|", "")}"
    }

    private fun BindingAdapter.BindingViewHolder.bindSubjectiveItem() {
        val b = ItemReviewSubjectiveBinding.bind(itemView)
        val model = getModel<StudentHomeworkModel.QuestionObj.Question>()
        val title = model.title
        val content = model.questionContent
        val tagStr = model.type.labelStr
        val type = model.type.typeStr
        val displayText = formatText(b.tvQuestionTitle, title)
        val tag = tagStr.replaceSpan(tagStr) {
            TagSpan(this@TeacherRatingActivity, R.color.bg_yellow, R.color.text_yellow, type)
        }
        val index = allQuestions.indexOfFirst { obj ->
            obj.id == model.id
        } + 1
        TextStyleUtils.setBold(b.tvQuestionTitle)
        b.tvQuestionTitle.text = SpannableStringBuilder().append(tag).append("$index.").append(displayText)

        //问题描述
        b.tvContent.text = formatText(b.tvContent, content.orEmpty())

        //主观题评分逻辑
        (b.etSore.tag as? TextWatcher)?.apply {
            b.etSore.removeTextChangedListener(this)
        }

        b.etSore.setText(model.ratingScore?.toString() ?: "")
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Non-numeric or empty input gives null, which marks the question as unscored.
                var score = s?.toString()?.toIntOrNull()
                // With a maximum of 10, typing "12" clears the field and shows a toast. Clearing
                // re-enters this watcher with empty text, so ratingScore ends up null.
                if (score != null && score > model.score.toDouble()) {
                    b.etSore.setText(null)
                    ToastUtils.show("超过最大分值")
                    score = null
                }
                model.ratingScore = score

                // Enables finishing only when every item in wendaList has a score; one empty field
                // disables the button again.
                val allFinished = studentHomework.questionObj?.wendaList.orEmpty().all { it.ratingScore != null }
                binding.btnFinishReview.isEnabled = allFinished
            }
        }
        b.etSore.addTextChangedListener(watcher)
        // Keeps the watcher on the view so the next bind of this holder can remove it.
        b.etSore.tag = watcher
        //题目分数
        b.tvQuestionScore.text = "本题分值：${model.score}分"
        val userAnswer = userAnswerItems.first { item ->
            item.id == model.id
        }
        val stringBuilder = SpannableStringBuilder()
        // Any uanswerArea content is rendered ahead of the answer text in the same field.
        userAnswer.uanswerArea?.also {
            stringBuilder.append(formatText(b.tvAnswer, it))
        }
        stringBuilder.append(formatText(b.tvAnswer, userAnswer.uanswer))
        b.tvAnswer.text = stringBuilder
        //将当前正在操作的 scoreInput 保存下来
        scoreInput = b.etSore
    }

    /**
     * Materialises the sequence once, so the adapter gets a stable list and the empty state is
     * judged on the same snapshot.
     */
    private fun showQuestions(dataSequence: Sequence<StudentHomeworkModel.QuestionObj.Question>) {
        val dataList = dataSequence.toList()
        binding.recyclerView.models = dataList
        if (dataList.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
    }

    /**
     * The subjective tab starts selected to match the initial showQuestions(subjectiveQuestions)
     * in setupRecyclerView.
     */
    private fun setupTabs() {
        binding.tvSubjectiveQuestion.isSelected = true //默认选中主观题

        val tabList = listOf(binding.tvAll, binding.tvSubjectiveQuestion, binding.tvObjectiveQuestion)
        tabList.forEach { tab ->
            tab.setOnClickListener { view ->
                if (view.isSelected) return@setOnClickListener
                tabList.forEach { it.isSelected = false }
                view.isSelected = true
                when (view) {
                    binding.tvAll -> showQuestions(allQuestions)
                    binding.tvSubjectiveQuestion -> showQuestions(subjectiveQuestions)
                    else -> showQuestions(objectiveQuestions)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.linear().divider {
            setDivider(21, true)
        }.setup {
            // The lambda runs with the model as receiver, so type is the question's own type and
            // picks the layout; onBind repeats the same check to choose the matching binder.
            addType<StudentHomeworkModel.QuestionObj.Question> { position ->
                if (type == QuestionType.Subjective) R.layout.item_review_subjective else R.layout.item_review_single
            }
            onBind {
                if (getModel<StudentHomeworkModel.QuestionObj.Question>().type == QuestionType.Subjective) {
                    bindSubjectiveItem()
                } else {
                    bindObjectiveItem()
                }
            }
        }
        showQuestions(subjectiveQuestions)
    }

    //把触摸事件交给当前评分输入框处理
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch, before normal dispatch, is handed to KeyboardHider together with the last
        // bound score field.
        scoreInput?.apply { KeyboardHider.hideKeyboardOnOutsideTouch(this@TeacherRatingActivity, ev, this) }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //设置状态栏
        WindowInsetsUtils.setLightStatusBars(this, true)
        //设置顶部
        val name = studentHomework.userAnswerObject?.username.orEmpty()
        val title = studentHomework.homeworkObj?.title.orEmpty()
        // Truncates long names to three characters, so "abcde" shows as "(abc...)", while "abc"
        // shows as "(abc)".
        findViewById<AppCompatTextView>(R.id.tvStudentName).text =
            "(${if (name.length > 3) "${name.substring(0, 3)}..." else name})"
        setTitleText(title)

        setupTabs()
        setupRecyclerView()

        //评语
        binding.tvComment.setOnClickListener {
            // A blank entry is refused with a toast and the previous comment is kept.
            TeacherCommentDialog(this, comment) {
                if (it.isBlank()) {
                    ToastUtils.show("请输入评语")
                } else {
                    comment = it
                    ToastUtils.show("保存成功")
                }
            }.showPopupWindow()
        }

        //驳回
        binding.tvReject.setOnClickListener {
            // Rejecting requires a comment: with none saved, the comment dialog opens first and
            // the reject confirmation follows only after a non-blank entry.
            if (comment.isBlank()) {
                TeacherCommentDialog(this, comment) {
                    if (it.isBlank()) {
                        ToastUtils.show("请输入评语")
                    } else {
                        comment = it
                        showRejectDialog()
                    }
                }.showPopupWindow()
            } else {
                showRejectDialog()
            }
        }

        //完成批改
        binding.btnFinishReview.setOnClickListener {
            // Checks the scores again at click time and stops at the first unscored wendaList
            // question, showing a toast and opening no dialog.
            studentHomework.questionObj?.wendaList.orEmpty().forEach {
                if (it.ratingScore == null) {
                    ToastUtils.show("还有未评分的题目")
                    return@setOnClickListener
                }
            }
            YesOrNoDialog(this).apply {
                message = "确定批改该作业吗"
                setBackPressEnable(false)
                setOutSideDismiss(false)
                setBackPressEnable(false)
                // The intent carries studentHomework itself, so the ratingScore values written by
                // the score watchers are submitted with it.
                confirmCallback = {
                    dismiss()
                    viewModel.dispatch(
                        RatingIntent.Submit(
                            courseId,
                            homeworkId,
                            reviewHomework.userId,
                            reviewHomework.id ?: "",
                            comment,
                            studentHomework
                        )
                    )
                }
            }.showPopupWindow()
        }
    }

    /**
     * Both success states post the same RefreshEvent through the application-scoped EventBusCore,
     * with a delay of 0, then finish this screen before starting the result screen.
     */
    override fun render(viewState: RatingViewState) {
        when (viewState) {
            is RatingViewState.Finished -> {
                val event = AppEvent.RefreshEvent
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.RefreshEvent::class.java.name, event, 0L)
                finish()
                // The two trailing arguments are score totals, each null when its question group
                // is empty.
                RatingResultActivity.start(this@TeacherRatingActivity,
                    ReviewResultType.Finish,
                    reviewHomework,
                    reviewHomeworkList,
                    courseId,
                    homeworkId,
                    objectiveQuestions.takeIf { it.count() > 0 }
                        ?.run { userAnswerItems.fold(null as Int?) { acc, item -> (acc ?: 0) + item.uscore.toInt() } },
                    subjectiveQuestions.takeIf { it.count() > 0 }?.run {
                        // The subjective total adds only non-null ratingScore values: scores 4,
                        // null, 6 give 10, and all null gives null.
                        fold(null as Int?) { acc, question -> question.ratingScore?.let { it + (acc ?: 0) } ?: acc } }
                )
            }

            is RatingViewState.Rejected -> {
                val event = AppEvent.RefreshEvent
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.RefreshEvent::class.java.name, event, 0L)
                finish()
                RatingResultActivity.start(this@TeacherRatingActivity, ReviewResultType.Reject, reviewHomework, reviewHomeworkList,
                    courseId, homeworkId)
            }

            is RatingViewState.Error -> {
                // On error, only a toast is shown; the screen stays open, so the teacher can
                // retry.
                ToastUtils.show(viewState.message)
            }
        }
    }

    /**
     * Sends the saved comment with the reject intent. Callers only reach this after a non-blank
     * comment exists.
     */
    private fun showRejectDialog() {
        YesOrNoDialog(this).apply {
            message = "确定驳回该作业吗"
            setBackPressEnable(false)
            setBackPressEnable(false)
            setOutSideDismiss(false)
            confirmCallback = {
                dismiss()
                viewModel.dispatch(
                    RatingIntent.Reject(
                        courseId,
                        homeworkId,
                        reviewHomework.userId,
                        reviewHomework.id ?: "",
                        comment
                    )
                )
            }
        }.showPopupWindow()
    }

    companion object Launcher {
        /**
         * Writes the extras under the exact keys the lazy properties read, and the list goes in as
         * a parcelable ArrayList so getParcelableArrayListExtra can read it back.
         */
        fun start(
            context: Context,
            courseId: String,
            homeworkId: String,
            reviewHomeworkModel: ReviewHomeworkModel,
            studentHomeworkModel: StudentHomeworkModel,
            reviewHomeworkModelList: ArrayList<ReviewHomeworkModel>,
        ) {
            context.startActivity(Intent(context, TeacherRatingActivity::class.java).apply {
                putExtra("courseId", courseId)
                putExtra("homeworkId", homeworkId)
                putExtra("reviewHomeworkModel", reviewHomeworkModel)
                putExtra("studentHomeworkModel", studentHomeworkModel)
                putParcelableArrayListExtra("reviewHomeworkModelList", reviewHomeworkModelList)
            })
        }
    }
}
