/*
 * Shows one exam's details as a single scrolling list: a header row with the exam's settings,
 * followed by one row per question. onCreate inflates the layout and registers the list's row
 * types, then dispatches LoadExam with the id taken from the launch intent. render then reacts to
 * view-model states. Loaded fills the list and dispatches LoadQuestions with the exam's id.
 * ConfigUpdated stores a config and rebinds the header, whose title click hands that config to
 * ExamTitleHelper.
 */
package com.prinelio.learning.ui.teacher.exam

import app.common2.initBack
import app.common2.setTitleText
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.time.HtmlTextHelper as HtmlTextRenderer
import app.time.dpToPx
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActivityExamDetailBinding
import com.prinelio.learning.databinding.ItemHeaderExamPreviewBinding
import com.prinelio.learning.databinding.ItemQuestionPreviewBinding
import com.prinelio.learning.databinding.ItemQuestionPreviewDocBinding
import com.prinelio.learning.model.teacher.HomeworkInfoV2Model
import com.prinelio.learning.model.teacher.HomeworkQuestionVo
import com.prinelio.learning.model.teacher.OptionModel
import com.prinelio.learning.model.teacher.ResourceInfoRespVo
import com.prinelio.learning.model.teacher.ResourceModel
import com.prinelio.learning.ui.flutter.OpenFileFlutterActivity
import com.prinelio.learning.ui.teacher.classManagement.doc.DocActivity
import app.compose.BadgeSpan as TagSpan
import com.wosika.kale.base.BaseActivity
import org.sufficientlysecure.htmltextview.LocalLinkMovementMethod
import com.drake.spannable.replaceSpan
import unnamed.ConfigHomeworkDto
import unnamed.ExamTitleHelper

class ExamDetailActivity : BaseActivity<ExamDetailState, ExamDetailEvent>() {

    /**
     * Created on first access through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes; the viewModel override returns it.
     */
    private val examDetailVM by lazy { ViewModelProvider(this)[ExamDetailVM::class.java] }
    /**
     * The Lazy is held apart from the delegated property, and its first read in onCreate inflates
     * the layout.
     */
    private val bindingLazy = lazy { ActivityExamDetailBinding.inflate(layoutInflater) }
    private val contentBinding by bindingLazy
    /**
     * Read on first use, which is in onCreate; a missing extra becomes an empty string rather than
     * null.
     */
    private val examIdLazy = lazy { intent.getStringExtra("examId").orEmpty() }
    private val examId by examIdLazy
    /**
     * Stays null until a ConfigUpdated state carries a non-null config; the header's title
     * callback reads it from here.
     */
    private var homeworkConfig: ConfigHomeworkDto? = null

    /**
     * Must run before any render call, because render reads rv.bindingAdapter, which only exists
     * after setup.
     */
    private fun setupList() {
        contentBinding.rv.linear().divider {
            setDivider(15, true)
        }.setup {
            // Each model class maps to a layout id, and that id becomes the itemViewType that
            // onBind switches on.
            addType<HomeworkInfoV2Model>(R.layout.item_header_exam_preview)
            addType<HomeworkQuestionVo>(R.layout.item_question_preview)
            addType<ResourceModel>(R.layout.item_question_preview_doc)

            // Fires only for views with id tvDoc, which belong to document rows; a null name or
            // URL is passed on as an empty string.
            onClick(R.id.tvDoc) {
                val m = getModel<ResourceModel>()
                DocActivity.DocLauncher.start(
                    this@ExamDetailActivity,
                    m.name.orEmpty(),
                    m.sourceUrl.orEmpty()
                )
            }

            // Every row that is neither a header nor a document row is bound as a question.
            onBind {
                when (itemViewType) {
                    R.layout.item_header_exam_preview -> bindHeader()
                    R.layout.item_question_preview_doc -> {
                        getBinding<ItemQuestionPreviewDocBinding>().doc.text =
                            getModel<ResourceModel>().name
                    }

                    else -> bindQuestion()
                }
            }
        }
    }

    /**
     * Each settings line is built the same way: a label, then a value coloured color666666 from
     * the label's end to the text's end, then frozen into an immutable SpannedString.
     */
    @SuppressLint("SetTextI18n")
    private fun BindingAdapter.BindingViewHolder.bindHeader() {
        val binding = ItemHeaderExamPreviewBinding.bind(itemView)
        val model = getModel<HomeworkInfoV2Model>()

        val context = this.context

        // The ai flag is true only when model.ai is exactly true, so null counts as false; the
        // callback reads homeworkConfig when it runs, not when the row is bound.
        ExamTitleHelper.bindTitle(
            context,
            binding.tvTitle,
            "${model.title}",
            model.ai == true
        ) {
            ExamTitleHelper.showConfig(homeworkConfig)
        }

        // 开始时间
        binding.tvStartTime.text = SpannableStringBuilder().apply {
            // The label resource is formatted with an empty argument, so only its fixed text
            // shows. start records the label's length so that only the value is coloured.
            append(getString(R.string.homework_preview_start_time, ""))
            val selectedColor = ContextCompat.getColor(this@ExamDetailActivity, R.color.color666666)
            val start = this.length
            // A null start date and an empty one both fall back to the not-set message.
            append(model.startDate?.takeIf { it.isNotEmpty() } ?: getString(R.string.not_set_time_goto_pc))
            setSpan(
                ForegroundColorSpan(selectedColor),
                start,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let { SpannedString(it) }

        // 结束时间
        binding.tvEndTime.text = SpannableStringBuilder().apply {
            append(getString(R.string.homework_preview_end_time, ""))
            val selectedColor = ContextCompat.getColor(this@ExamDetailActivity, R.color.color666666)
            val start = this.length
            append(model.endDate?.takeIf { it.isNotEmpty() } ?: getString(R.string.not_set_time_goto_pc))
            setSpan(
                ForegroundColorSpan(selectedColor),
                start,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let { SpannedString(it) }

        // 答题时间
        binding.tvExamTime.text = SpannableStringBuilder().apply {
            append(getString(R.string.answer_questions_time))
            val selectedColor = ContextCompat.getColor(this@ExamDetailActivity, R.color.color666666)
            val start = this.length
            // A null countdownTime formats as an empty string, so only the minutes template text
            // shows.
            append(getString(R.string.minutes, model.countdownTime ?: ""))
            setSpan(
                ForegroundColorSpan(selectedColor),
                start,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let { SpannedString(it) }

        // 题数
        binding.tvQuestionCount.text = SpannableStringBuilder().apply {
            append(getString(R.string.question_count))
            val selectedColor = ContextCompat.getColor(this@ExamDetailActivity, R.color.color666666)
            val start = this.length
            // A null subjectCount leaves the value part empty, and the span then covers zero
            // characters.
            append(model.subjectCount ?: "")
            setSpan(
                ForegroundColorSpan(selectedColor),
                start,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let { SpannedString(it) }

        // 题目排序
        binding.tvQuestionSort.text = SpannableStringBuilder().apply {
            append(getString(R.string.question_sort))
            val selectedColor = ContextCompat.getColor(this@ExamDetailActivity, R.color.color666666)
            val start = this.length
            append(model.getQuestionSort(context))
            setSpan(
                ForegroundColorSpan(selectedColor),
                start,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let { SpannedString(it) }

        // 随机出题
        binding.tvRandomQuestions.text = SpannableStringBuilder().apply {
            append(getString(R.string.random_questions))
            val selectedColor = ContextCompat.getColor(this@ExamDetailActivity, R.color.color666666)
            val start = this.length
            // This overload takes a context and returns display text; the one without a context,
            // used below, returns a Boolean.
            append(model.isRandomQuestions(context))
            setSpan(
                ForegroundColorSpan(selectedColor),
                start,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let { SpannedString(it) }

        // The statistics line is visible only for random exams, and its text is rebuilt only when
        // homeworkRandomQuestionVo is non-null.
        binding.tvRandomQuestionsStatistics.isVisible = model.isRandomQuestions()
        model.homeworkRandomQuestionVo?.let { vo ->
            binding.tvRandomQuestionsStatistics.text = buildString {
                // Each question type adds a segment only when its count is above zero, with null
                // counted as 0. For example, radioNum 5, radioEachScore "2" and judgeNum 0 give
                // "5道单选，每道2分；".
                if ((vo.radioNum ?: 0) > 0) {
                    append(formatScoreSummary(vo.radioNum ?: 0, vo.radioEachScore ?: "", "单选"))
                }
                if ((vo.checkboxNum ?: 0) > 0) {
                    append(
                        formatScoreSummary(
                            vo.checkboxNum ?: 0,
                            vo.checkboxEachScore ?: "",
                            "多选"
                        )
                    )
                }
                if ((vo.judgeNum ?: 0) > 0) {
                    append(formatScoreSummary(vo.judgeNum ?: 0, vo.judgeEachScore ?: "", "判断"))
                }
                if ((vo.fillNum ?: 0) > 0) {
                    append(formatScoreSummary(vo.fillNum ?: 0, vo.fillEachScore ?: "", "填空"))
                }
                if ((vo.questionNum ?: 0) > 0) {
                    append(formatScoreSummary(vo.questionNum ?: 0, vo.questionEachScore ?: "", "主观"))
                }
            }
        }
    }

    /**
     * Every segment ends with its own separator, so segments can be concatenated directly. The
     * score string is inserted as given.
     */
    fun formatScoreSummary(count: Int, score: String, label: String): String {
        return "${count}道${label}，每道${score}分；"
    }

    /**
     * Question rows are recycled, so the attachment and option containers are emptied before being
     * refilled.
     */
    @SuppressLint("SetTextI18n")
    private fun BindingAdapter.BindingViewHolder.bindQuestion() {
        val binding = ItemQuestionPreviewBinding.bind(itemView)
        val model = getModel<HomeworkQuestionVo>()
        val typeModel = model.type

        // The title is made of the type tag drawn as a badge span, the row's position with a
        // period, and then the rendered HTML. The header sits at index 0, so the first question
        // shows "1.".
        binding.tvQuestionTitle.text = SpannableStringBuilder()
            .append(typeModel.labelStr.replaceSpan(typeModel.labelStr) {
                TagSpan(this@ExamDetailActivity, R.color.bg_yellow, R.color.text_yellow, typeModel.typeStr)
            })
            .append("${modelPosition}.")
            .append(HtmlTextRenderer.renderHtml(binding.tvQuestionTitle, model.title))

        // Without this movement method, links in the rendered HTML would not respond to taps.
        binding.tvQuestionTitle.movementMethod = LocalLinkMovementMethod.getInstance()

        binding.llQuestionAttachment.removeAllViews()
        val attachment = model.resourceInfoRespVo
        // The container is hidden when there is no attachment, but the attachment view is still
        // inflated and added.
        binding.llQuestionAttachment.isVisible = attachment != null
        binding.llQuestionAttachment.addView(
            (LayoutInflater.from(this@ExamDetailActivity).inflate(
                R.layout.layout_attachment_ii, binding.llQuestionAttachment, false
            ) as AppCompatTextView).apply {
                text = attachment?.name
                setOnClickListener {
                    // The tapped view is passed along, but openAttachment only uses the context
                    // and the attachment fields.
                    openAttachment(this@ExamDetailActivity, attachment, it)
                }
            })

        binding.llOption.removeAllViews()
        // Only entries that are OptionModel are shown, each as "index content" with the content
        // rendered from HTML; other entries are skipped.
        model.options?.forEach { option ->
            if (option is OptionModel) {
                binding.llOption.addView(TextView(this@ExamDetailActivity).apply {
                    text = SpannableStringBuilder().append("${option.index.orEmpty()} ").append(
                        HtmlTextRenderer.renderHtml(
                            this,
                            option.content.orEmpty()
                        )
                    )
                    // 16 dp is converted to pixels by hand, so the size unit must be
                    // COMPLEX_UNIT_PX.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(16).toFloat())
                    setTextColor(ContextCompat.getColor(this@ExamDetailActivity, R.color.color666666))
                    includeFontPadding = false
                })
            }
        }
        // Hides the options area when nothing was added, for example when options is null or has
        // no OptionModel entries.
        binding.llOption.isVisible = binding.llOption.childCount > 0
    }

    private fun openAttachment(
        context: Activity,
        resourceInfoRespVo: ResourceInfoRespVo?,
        view: View
    ) {
        // Null attachment fields are passed as empty strings.
        OpenFileFlutterActivity.start(
            context,
            resourceInfoRespVo?.name.orEmpty(),
            resourceInfoRespVo?.type.orEmpty(),
            resourceInfoRespVo?.path.orEmpty()
        )
    }

    override val viewModel: ExamDetailVM get() = examDetailVM

    override fun render(viewState: ExamDetailState) {
        when (viewState) {
            is ExamDetailState.Loaded -> {
                viewState.examDetailInfo?.let {
                    // The exam model always goes first, at index 0, which is the row
                    // notifyItemChanged(0) refreshes; its questions follow in list order.
                    val list = mutableListOf<Any>()
                    list.add(it)
                    it.homeworkQuestionVoList?.let(list::addAll)
                    contentBinding.rv.bindingAdapter.models = list

                    // This inner it is the exam id and shadows the exam model; no LoadQuestions is
                    // dispatched when the id is null.
                    it.id?.let {
                        viewModel.dispatch(ExamDetailEvent.LoadQuestions(it))
                    }
                }
            }

            is ExamDetailState.ConfigUpdated -> {
                homeworkConfig = viewState.configHomeworkDto
                // A null config is still stored, but it returns before refreshing the header.
                homeworkConfig ?: return
                // Rebinding row 0 reruns bindHeader, so the title callback is re-registered.
                contentBinding.rv.bindingAdapter.notifyItemChanged(0)
            }

            else -> {}
        }
    }

    /**
     * The order matters: the content view and the list adapter must be set up before LoadExam, so
     * that render can fill the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentBinding.root)
        initBack()
        setTitleText(getString(R.string.exam_detail))
        setupList()
        viewModel.dispatch(ExamDetailEvent.LoadExam(examId))
    }

    companion object {
        /**
         * The extra key must match the "examId" key read by examIdLazy.
         */
        fun start(context: Context, examId: String) {
            val i = Intent(context, ExamDetailActivity::class.java)
            ActivityLauncher.putExtras(
                i, "examId" to examId
            )
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, for example from an application context.
            if (context !is Activity) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }
    }
}
