/*
 * Shows a teacher one student's scored homework as a single scrolling list: an optional
 * teacher-comment header, a summary header with score totals and homework details, then one row
 * per question. Launch extras feed the view model, which is asked to load through the state
 * layout's refresh callback and answers through render. A Loaded state stores
 * studentHomeworkModel, which the lazy question and answer sequences read, so those sequences must
 * not be touched before the first Loaded state. Each row binder looks up the student's answer for
 * its question by id in userAnswers.
 */
package com.prinelio.learning.ui.teacher.homework.review

import app.common2.setTitleText
import app.common2.WindowInsetsUtils
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import app.time.HtmlTextHelper as HtmlTextRenderer
import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.ActHomeworkScoreBinding
import com.prinelio.learning.databinding.ItemHomeworkSocreBinding
import com.prinelio.learning.databinding.ItemReviewSingleBinding
import com.prinelio.learning.databinding.ItemScoreBinding
import com.prinelio.learning.databinding.ItemScoreSubjectiveBinding
import com.prinelio.learning.databinding.ItemTeacherCommentBinding
import com.prinelio.learning.model.teacher.QuestionType
import com.prinelio.learning.model.teacher.ReviewHomeworkModel
import com.prinelio.learning.model.teacher.StudentHomeworkModel
import app.compose.BadgeSpan as TagSpan
import com.wosika.kale.base.BaseActivity
import app.common2.NumberFormatUtils as ScoreFormatter
import com.drake.spannable.replaceSpan

/**
 * 教师查看学生作业得分的界面
 */
class HomeworkScoreActivity : BaseActivity<HomeworkDetailState, HomeworkDetailIntent>() {

    /**
     * Assigned only in render on a Loaded state; reading it earlier, including through the lazy
     * question sequences, throws because it is lateinit.
     */
    lateinit var studentHomeworkModel: StudentHomeworkModel

    /**
     * Falls back to an empty string when the extra is missing, unlike the other extras, which
     * throw on first access if start was not used to launch.
     */
    private val courseId by lazy { intent.getStringExtra("courseId") ?: "" }

    private val homeworkId by lazy {
        intent.getStringExtra("homeworkId")!!
    }
    private val reviewModel by lazy { intent.getParcelableExtra<ReviewHomeworkModel>("reviewHomeworkModel")!! }
    private val homeworkTitle: String by lazy { intent.getStringExtra("title")!! }

    private val binding by lazy { ActHomeworkScoreBinding.inflate(layoutInflater) }

    /**
     * Built on first access from the three launch extras, so a missing homeworkId or
     * reviewHomeworkModel fails here.
     */
    override val viewModel: HomeworkDetailViewModel by lazy {
        createViewModel(HomeworkDetailViewModel(courseId, homeworkId, reviewModel))
    }

    companion object Launcher {
        /**
         * Puts every extra the lazy properties read, under the same keys, so launching through
         * this method keeps the non-null assertions from failing.
         */
        fun start(
            context: Context,
            courseId: String,
            homeworkId: String,
            reviewHomeworkModel: ReviewHomeworkModel,
            title: String
        ) {
            context.startActivity(
                Intent(context, HomeworkScoreActivity::class.java).apply {
                    putExtra("reviewHomeworkModel", reviewHomeworkModel)
                    putExtra("courseId", courseId)
                    putExtra("homeworkId", homeworkId)
                    putExtra("title", title)
                }
            )
        }
    }

    /**
     * Flattens the four question lists in a fixed order (danxuanList, duoxuanList, panduanList,
     * then wendaList), skipping any that are null. This order is the row order and the source of
     * each row's displayed number. Evaluated once on first access, so it reflects the model
     * assigned at that moment; a null questionObj yields an empty sequence.
     */
    private val allQuestions by lazy {
        mutableListOf<StudentHomeworkModel.QuestionObj.Question>().also { array ->
            studentHomeworkModel.questionObj?.let { questionObj ->
                array.addAll(questionObj.danxuanList.orEmpty())
                array.addAll(questionObj.duoxuanList.orEmpty())
                array.addAll(questionObj.panduanList.orEmpty())
                array.addAll(questionObj.wendaList.orEmpty())
            }
        }.asSequence()
    }

    /**
     * Every row binder searches this sequence by question id; a null userAnswerObject or items
     * list gives an empty sequence.
     */
    private val userAnswers by lazy {
        studentHomeworkModel.userAnswerObject?.items.orEmpty()
            .asSequence()
    }


    /**
     * Being a filtered sequence, it is re-walked on each terminal call such as count(), with no
     * cached result.
     */
    private val subjectiveQuestions by lazy {
        allQuestions.filter {
            it.type == QuestionType.Subjective
        }
    }


    /**
     * Holds the complement of subjectiveQuestions, so the two counts always add up to the size of
     * allQuestions.
     */
    private val objectiveQuestions by lazy {
        allQuestions.filter {
            it.type != QuestionType.Subjective
        }
    }

    /**
     * Registers one layout per model class. A Question picks its layout from its type, and onBind
     * then routes on that layout id. Header models of type String and StudentHomeworkModel
     * therefore reuse the same binding path as the question rows.
     */
    private fun setupList() {
        binding.rv.linear().divider {
            setDivider(21, true)
        }.setup {
            addType<StudentHomeworkModel> { R.layout.item_homework_socre }
            addType<String> { R.layout.item_teacher_comment }
            addType<StudentHomeworkModel.QuestionObj.Question> {
                when (type) {
                    QuestionType.Subjective -> R.layout.item_score_subjective
                    else -> R.layout.item_review_single
                }
            }
            onBind {
                when (itemViewType) {
                    R.layout.item_homework_socre -> bindHomeworkInfo(this)
                    R.layout.item_review_single -> bindQuestionItem(this)
                    R.layout.item_score_subjective -> bindSubjectiveItem(this)
                    R.layout.item_teacher_comment -> bindCommentItem(this)
                }
            }
        }
    }

    private fun setupRefresh() {
        // Every refresh, including a retry from the error state, sends LoadIntent again, and the
        // result comes back through render.
        binding.stateLayout.onRefresh {
            //刷新页面的时候重新请求一次ViewModel的初始化
            this@HomeworkScoreActivity.viewModel.dispatch(HomeworkDetailIntent.LoadIntent)
        }.showLoading()
    }

    fun formatContent(view: TextView, content: String): CharSequence {
        return HtmlTextRenderer.renderHtml(view, content)
    }

    /**
     * Binds an objective question. The title combines a tag span built from the type's label, the
     * number, the HTML title and the score. Option views are rebuilt on each bind, followed by the
     * correct or wrong verdict and both answers.
     */
    @SuppressLint("SetTextI18n")
    fun bindQuestionItem(holder: BindingAdapter.BindingViewHolder) {
        val binding = ItemReviewSingleBinding.bind(holder.itemView)
        val question = holder.getModel<StudentHomeworkModel.QuestionObj.Question>()
        val labelStr = question.type.labelStr
        val typeStr = question.type.typeStr
        val htmlTitle = question.title
        //设置题型
        TextStyleUtils.setBold(binding.tvQuestionTitle)
        val contentTitle =
            formatContent(binding.tvQuestionTitle, htmlTitle)

        // The whole label text is swapped for a TagSpan that draws typeStr with the yellow
        // colours.
        val typeLabel = labelStr.replaceSpan(labelStr) {
            TagSpan(this@HomeworkScoreActivity, R.color.bg_yellow, R.color.text_yellow, typeStr)
        }

        // modelPosition counts models only, not headers, so the first question is numbered "1."
        // even with two headers above it.
        binding.tvQuestionTitle.text = SpannableStringBuilder().append(typeLabel)
            .append("${holder.modelPosition + 1}.").append(contentTitle)
            .append("(${question.score}分)")

        //处理options
        binding.llOption.removeAllViews()
        // Each option must be a TopicItem, or the cast throws ClassCastException during binding.
        question.options.forEach { option ->
            val topicItem = option as StudentHomeworkModel.QuestionObj.TopicItem
            binding.llOption.addView((LayoutInflater.from(this).inflate(
                R.layout.layout_option, binding.llOption, false
            ) as TextView).apply {
                text = "${topicItem.index} ${topicItem.content}"
            })
        }
        binding.run {
            // first throws NoSuchElementException if the student has no answer with this
            // question's id.
            val item = userAnswers.first {
                it.id == question.id
            }

            // Any positive uscore counts as correct; zero or a negative score shows as wrong, so
            // partial credit still reads as correct.
            tvAnswerType.text =
                if (item.uscore > 0)
                    "回答正确"
                else
                    "回答错误"
            // All "|" separators are stripped before display, so an answer stored as "A|C" shows
            // as "AC".
            tvStudentAnswer.text = "学生答案是：${item.uanswer.replace("|", "")}"
            tvRightAnswer.text = "正确答案是：${item.sanswer.replace("|", "")}"
        }
    }

    /**
     * Binds the summary header. It shows the objective, subjective and total scores, then three
     * label-and-value lines where only the value part is greyed.
     */
    @SuppressLint("SetTextI18n")
    fun bindHomeworkInfo(holder: BindingAdapter.BindingViewHolder) {
        ItemHomeworkSocreBinding.bind(holder.itemView).let { itemHomeworkSocreBinding ->
            ItemScoreBinding.bind(itemHomeworkSocreBinding.root.findViewById(R.id.llScoreRoot))
                .apply {
                    val model = holder.getModel<StudentHomeworkModel>()
                    val subjectiveQuestionSize = subjectiveQuestions.count()
                    val objectiveQuestionSize = objectiveQuestions.count()

                    val objectiveScore = model.userAnswerObject?.keGuanTi?.let { ScoreFormatter.trimTrailingZeros(it) }
                    val subjectiveScore = model.userAnswerObject?.zhuGuanTi?.let { ScoreFormatter.trimTrailingZeros(it) }
                    val allScore = model.userAnswerObject?.totalscore?.let { ScoreFormatter.trimTrailingZeros(it) }

                    // The objective-plus-subjective breakdown only makes sense when both kinds
                    // exist, so if either count is zero only the total stays visible.
                    if (subjectiveQuestionSize <= 0 || objectiveQuestionSize <= 0) {
                        tvEqual.visibility = View.GONE
                        tvPlus.visibility = View.GONE
                        llObjectiveScore.visibility = View.GONE
                        llSubjectiveScore.visibility = View.GONE
                    }

                    // A null score from a missing userAnswerObject or field shows as "0分".
                    tvObjectiveQuestionScore.text = "${objectiveScore ?: 0}分"
                    tvSubjectiveQuestionScore.text = "${subjectiveScore ?: 0}分"
                    tvAllScore.text = "${allScore ?: 0}分"

                    //homeworkType
                    itemHomeworkSocreBinding.homeworkType.text = SpannedString(SpannableStringBuilder()
                        .apply {
                            // The format argument is blank, so only the label text is appended,
                            // and the value is then added after it.
                            append(
                                getString(
                                    R.string.homework_preview_homework_type,
                                    ""
                                )
                            )
                            val span = ForegroundColorSpan(resources.getColor(R.color.color666666))
                            // start marks where the value begins, so the grey span covers only the
                            // value appended next and never the label.
                            val start = length
                            append(
                                model.homeworkObj?.let {
                                    it.getHomeworkTypeStr()
                                } ?: ""
                            )
                            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        })

                    itemHomeworkSocreBinding.questionType.text = SpannedString(SpannableStringBuilder()
                        .apply {
                            append(
                                getString(
                                    R.string.homework_preview_question_type,
                                    ""
                                )
                            )
                            val span = ForegroundColorSpan(resources.getColor(R.color.color666666))
                            val start = length
                            append(
                                model.homeworkObj?.let {
                                    it.getQuestionTypeStr()
                                } ?: ""
                            )
                            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        })

                    itemHomeworkSocreBinding.highestScore.text = SpannedString(SpannableStringBuilder()
                        .apply {
                            append(
                                getString(
                                    R.string.homework_preview_max_score,
                                    ""
                                )
                            )
                            val span = ForegroundColorSpan(resources.getColor(R.color.color666666))
                            val start = length
                            // Reads studentHomeworkModel, not the header's own model; both are the
                            // same object because render adds studentHomeworkModel as the header.
                            // A null homeworkObj or score leaves only "分".
                            append(
                                "${studentHomeworkModel.homeworkObj?.let {
                                    it.score?.let { score -> ScoreFormatter.trimTrailingZeros(score) }
                                } ?: ""}分"
                            )
                            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        })
                }
        }
    }


    /**
     * Binds a subjective question. Unlike objective rows, there are no options or verdict; the
     * stem, the body content, the student's HTML answer and the awarded score are shown instead.
     */
    fun bindSubjectiveItem(holder: BindingAdapter.BindingViewHolder) {
        val binding =
            ItemScoreSubjectiveBinding.bind(holder.itemView)
        val question = holder.getModel<StudentHomeworkModel.QuestionObj.Question>()

        //大题的题干
        val htmlTitle = question.title //题干
        val htmlContent = question.questionContent //内容
        val tag = question.type.labelStr //获得label
        val tagContent = question.type.typeStr //获得type
        //先给题目设置文本

        val contentTitle = formatContent(binding.tvQuestionTitle, htmlTitle)

        val typeLabel = tag.replaceSpan(tag) {
            TagSpan(this@HomeworkScoreActivity, R.color.bg_yellow, R.color.text_yellow, tagContent)
        }
        TextStyleUtils.setBold(binding.tvQuestionTitle)
        binding.tvQuestionTitle.text = SpannableStringBuilder().append(typeLabel)
            .append("${holder.modelPosition + 1}.").append(contentTitle)


        //题目的内容
        binding.tvContent.text = formatContent(binding.tvContent, htmlContent ?: "")


        // As with objective rows, first throws if no answer matches this question's id.
        val item = userAnswers.first {
            it.id == question.id
        }
        binding.tvAnswer.text = SpannableStringBuilder().append(
            formatContent(binding.tvAnswer, item.uanswer)
        )


        //分数控件
        binding.tvTeacherScore.text = SpannedString(SpannableStringBuilder().apply {
            // The awarded score comes first in default colour, and only the "分" suffix appended
            // after start is greyed.
            append(ScoreFormatter.trimTrailingZeros(item.uscore.toString()))
            val span = ForegroundColorSpan(resources.getColor(R.color.color999999))
            val start = length
            append("分")
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        binding.tvQuestionScore.text = "本题分值：${question.score}分"
    }

    /**
     * The comment header is added as a String, which is read back here as a CharSequence.
     */
    fun bindCommentItem(holder: BindingAdapter.BindingViewHolder) {
        val binding = ItemTeacherCommentBinding.bind(holder.itemView)
        binding.teacherComment.text = holder.getModel<CharSequence>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before findViewById below, which looks up tvStudentName in the inflated layout.
        setContentView(this.binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        findViewById<AppCompatTextView>(R.id.tvStudentName).let {
            // Names longer than three characters are cut to three plus an ellipsis, so "abcdef"
            // shows as "(abc...)" and "abc" as "(abc)".
            val studentName = reviewModel.userName
            (if (studentName.length > 3) "(${studentName.substring(0, 3)}...)" else "(${studentName})").also { name ->
                it.text = name
            }
        }
        setTitleText(homeworkTitle)
        setupList()
        setupRefresh()
    }

    override fun render(viewState: HomeworkDetailState) {
        when (viewState) {
            is HomeworkDetailState.Loaded -> {
                binding.stateLayout.showContent()
                // This assignment must come before anything touches allQuestions or userAnswers,
                // because both lazily read this field.
                this.studentHomeworkModel = viewState.studentHomework

                val list = mutableListOf<StudentHomeworkModel.QuestionObj.Question>()
                // A null or blank totalnote adds no comment header. Otherwise it is added before
                // the summary header, which follows right after.
                studentHomeworkModel.userAnswerObject?.totalnote?.let {
                    if (!it.isBlank()) {
                        binding.rv.bindingAdapter
                            .addHeader(it)
                    }
                }
                //添加作业信息作为头部
                binding.rv.bindingAdapter
                    .addHeader(studentHomeworkModel)
                // A fresh mutable copy of the question sequence becomes the adapter's models, and
                // the headers stay above them.
                list.addAll(allQuestions)
                binding.rv.models = list
            }

            // Only the error view is shown, and its refresh callback dispatches LoadIntent again;
            // any other state leaves the screen unchanged.
            HomeworkDetailState.Failed -> {
                binding.stateLayout.showError()
            }

            else -> {}
        }
    }
}
