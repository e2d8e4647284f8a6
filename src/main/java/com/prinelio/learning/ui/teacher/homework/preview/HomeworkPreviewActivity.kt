/*
 * Shows a read-only preview of one homework: a header row with the homework's settings, followed
 * by one row per question with its options and attachment. start() launches the screen with the
 * homework id. onCreate sets up the RecyclerView with three row types and then asks the view model
 * for the detail. render() receives DetailLoaded, puts the info model first and the questions
 * after it, then requests the config. A later ConfigLoaded stores the config in homeworkConfig,
 * which the header's title callback reads, and rebinds row 0.
 */
package com.prinelio.learning.ui.teacher.homework.preview

import app.common2.setTitleText
import app.common2.initBack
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
import androidx.lifecycle.ViewModelProvider

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.time.dpToPx
import app.time.HtmlTextHelper as HtmlTextRenderer
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActQuesitonPreviewBinding
import com.prinelio.learning.databinding.ItemHeaderQuestionPreviewV2Binding
import com.prinelio.learning.databinding.ItemQuestionPreviewBinding
import com.prinelio.learning.databinding.ItemQuestionPreviewDocBinding
import com.prinelio.learning.model.teacher.HomeworkInfoV2Model
import com.prinelio.learning.model.teacher.HomeworkQuestionVo
import com.prinelio.learning.model.teacher.OptionModel
import com.prinelio.learning.model.teacher.ResourceModel
import com.prinelio.learning.ui.flutter.OpenFileFlutterActivity
import com.prinelio.learning.ui.teacher.classManagement.doc.DocActivity
import app.compose.BadgeSpan as TagSpan
import com.wosika.kale.base.BaseActivity

import com.drake.spannable.replaceSpan

import org.sufficientlysecure.htmltextview.LocalLinkMovementMethod

import unnamed.ConfigHomeworkDto
import unnamed.ExamTitleHelper

class HomeworkPreviewActivity : BaseActivity<HomeworkPreviewState, HomeworkPreviewIntent>() {

    /**
     * A missing extra becomes an empty id through orEmpty rather than null, and LoadDetail is
     * still dispatched with it.
     */
    private val homeworkId by lazy { intent.getStringExtra(EXTRA_ID).orEmpty() }

    /**
     * ViewModelProvider scopes the view model to this activity, so it outlives configuration
     * changes while the activity's views are rebuilt.
     */
    override val viewModel: HomeworkPreviewVM by lazy {
        ViewModelProvider(this)[HomeworkPreviewVM::class.java]
    }


    /**
     * The binding is inflated lazily on first access, which happens at setContentView in onCreate.
     */
    private val binding by lazy {
        ActQuesitonPreviewBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until a ConfigLoaded state arrives. It is read when the header title callback
     * runs, so the callback sees whatever config has been loaded by then.
     */
    private var homeworkConfig: ConfigHomeworkDto? = null

    companion object {
        private const val EXTRA_ID = "id"

        fun start(context: Context, id: String) {
            val intent = Intent(context, HomeworkPreviewActivity::class.java).apply {
                ActivityLauncher.putExtras(this, EXTRA_ID to id)
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity, such as an application context.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Each settings line is built the same way: a label, then a value coloured color666666, frozen
     * into an immutable SpannedString.
     */
    @SuppressLint("SetTextI18n")
    private fun BindingAdapter.BindingViewHolder.bindHeader() {
        val binding = ItemHeaderQuestionPreviewV2Binding.bind(itemView)
        val homeworkInfo = getModel<HomeworkInfoV2Model>()
        ExamTitleHelper.bindTitle(
            context,
            binding.title,
            "${homeworkInfo.title}",
            homeworkInfo.ai == true
        ) {
            // The lambda reads homeworkConfig when it is invoked, not when the row is bound.
            ExamTitleHelper.showConfig(homeworkConfig)
        }
        binding.startTime.text = SpannedString(
            SpannableStringBuilder().apply {
                // The format argument is filled with empty text, so the value can be appended
                // after the label and coloured separately.
                append(getString(R.string.homework_preview_start_time, ""))
                val color = ContextCompat.getColor(this@HomeworkPreviewActivity, R.color.color666666)
                val foregroundSpan = ForegroundColorSpan(color)
                // start marks where the value begins, so the span covers only the value.
                // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start take the colour, while
                // text added at the end does not.
                val start = length
                // takeIf treats both null and empty as missing, so either case shows
                // no_time_limit.
                val time = homeworkInfo.startDate.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.no_time_limit)
                append(time)
                setSpan(foregroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        )
        binding.endTime.text = SpannedString(
            SpannableStringBuilder().apply {
                append(getString(R.string.homework_preview_end_time, ""))
                val color = ContextCompat.getColor(this@HomeworkPreviewActivity, R.color.color666666)
                val foregroundSpan = ForegroundColorSpan(color)
                val start = length
                val time = homeworkInfo.endDate.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.no_time_limit)
                append(time)
                setSpan(foregroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        )
        binding.chapter.text = SpannedString(
            SpannableStringBuilder().apply {
                append(getString(R.string.related_chapter))
                val color = ContextCompat.getColor(this@HomeworkPreviewActivity, R.color.color666666)
                val foregroundSpan = ForegroundColorSpan(color)
                val start = length
                // Only null falls back here: an empty chapter name is shown as empty text.
                val text = homeworkInfo.scormItemName ?: getString(R.string.no_association_chapter)
                append(text)
                setSpan(foregroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        )
        binding.questionCount.text = SpannedString(
            SpannableStringBuilder().apply {
                append(getString(R.string.question_count))
                val color = ContextCompat.getColor(this@HomeworkPreviewActivity, R.color.color666666)
                val foregroundSpan = ForegroundColorSpan(color)
                val start = length
                val text = homeworkInfo.subjectCount ?: ""
                append(text)
                setSpan(foregroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        )
        binding.questionSort.text = SpannedString(
            SpannableStringBuilder().apply {
                append(getString(R.string.question_sort))
                val color = ContextCompat.getColor(this@HomeworkPreviewActivity, R.color.color666666)
                val foregroundSpan = ForegroundColorSpan(color)
                val start = length
                append(homeworkInfo.getQuestionSort(context))
                setSpan(foregroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        )
        binding.randomQuestions.text = SpannedString(
            SpannableStringBuilder().apply {
                append(getString(R.string.random_questions))
                val color = ContextCompat.getColor(this@HomeworkPreviewActivity, R.color.color666666)
                val foregroundSpan = ForegroundColorSpan(color)
                val start = length
                append(homeworkInfo.isRandomQuestions(context))
                setSpan(foregroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        )
        binding.checkPoint.text = SpannedString(
            SpannableStringBuilder().apply {
                append(getString(R.string.is_check_point))
                val color = ContextCompat.getColor(this@HomeworkPreviewActivity, R.color.color666666)
                val foregroundSpan = ForegroundColorSpan(color)
                val start = length
                // Only the value 1 reads as yes. Null and every other number read as no.
                val text = if (homeworkInfo.assessPoints == 1) {
                    getString(R.string.yes)
                } else {
                    getString(R.string.no)
                }
                append(text)
                setSpan(foregroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        )

        // The passing-score text is set on the next line even when the view is hidden.
        binding.passingScore.visibility = if (homeworkInfo.assessPoints == 1) View.VISIBLE else View.GONE

        binding.passingScore.text = SpannedString(
            SpannableStringBuilder().apply {
                append(getString(R.string.homework_passing_score))
                val color = ContextCompat.getColor(this@HomeworkPreviewActivity, R.color.color666666)
                val foregroundSpan = ForegroundColorSpan(color)
                val start = length
                append(homeworkInfo.homeworkRuleFormat ?: "")
                setSpan(foregroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        )

        // Visibility comes from the no-argument isRandomQuestions(), while the text at 154 comes
        // from the overload that takes a context.
        binding.randomQuestionsStatistics.visibility =
            if (homeworkInfo.isRandomQuestions()) View.VISIBLE else View.GONE
        // Null counts are treated as 0, and a question type is appended only when its count is
        // above 0. Types always appear in the order radio, checkbox, judge, fill, question. For
        // example, radioNum 3 with radioEachScore "2", judgeNum 2 with judgeEachScore "5", and the
        // rest null yields "3道单选，每道2分；2道判断，每道5分；".
        homeworkInfo.homeworkRandomQuestionVo?.let {
            binding.randomQuestionsStatistics.text = buildString {
                if ((it.radioNum ?: 0) > 0) {
                    append(formatScoreText(it.radioNum ?: 0, it.radioEachScore ?: "", "单选"))
                }
                if ((it.checkboxNum ?: 0) > 0) {
                    append(formatScoreText(it.checkboxNum ?: 0, it.checkboxEachScore ?: "", "多选"))
                }
                if ((it.judgeNum ?: 0) > 0) {
                    append(formatScoreText(it.judgeNum ?: 0, it.judgeEachScore ?: "", "判断"))
                }
                if ((it.fillNum ?: 0) > 0) {
                    append(formatScoreText(it.fillNum ?: 0, it.fillEachScore ?: "", "填空"))
                }
                if ((it.questionNum ?: 0) > 0) {
                    append(formatScoreText(it.questionNum ?: 0, it.questionEachScore ?: "", "主观"))
                }
            }
        }
    }

    // 例：3道单选，每道2分；
    private fun formatScoreText(num: Int, score: String, type: String): String {
        // The score string is inserted verbatim, so an empty score leaves nothing between 每道 and
        // 分.
        return "${num}道${type}，每道${score}分；"
    }

    @SuppressLint("SetTextI18n")
    private fun BindingAdapter.BindingViewHolder.bindQuestion() {
        val binding = ItemQuestionPreviewBinding.bind(itemView)
        val question = getModel<HomeworkQuestionVo>()

        // 将题型标签替换为彩色标签
        val questionTag = question.type.labelStr.replaceSpan(question.type.labelStr) {
            TagSpan(this@HomeworkPreviewActivity, R.color.bg_yellow, R.color.text_yellow, question.type.typeStr)
        }

        // The title HTML is rendered against the title view before being joined with the tag and
        // the number.
        val titleText = HtmlTextRenderer.renderHtml(binding.tvQuestionTitle, question.title)

        // The info model sits at index 0 of the model list, so question numbering from
        // modelPosition starts at 1.
        val text = SpannableStringBuilder()
            .append(questionTag)
            .append("$modelPosition.")
            .append(titleText)

        binding.tvQuestionTitle.text = text
        // Without this movement method, links in the rendered HTML would not respond to taps.
        binding.tvQuestionTitle.movementMethod = LocalLinkMovementMethod.getInstance()

        // Rows are recycled, so old attachment and option views must be cleared before rebinding,
        // or they would pile up.
        binding.llQuestionAttachment.removeAllViews()
        val resourceInfo = question.resourceInfoRespVo
        binding.llQuestionAttachment.visibility = if (resourceInfo == null) View.GONE else View.VISIBLE
        // The attachment view is built even when resourceInfo is null. In that case the container
        // is GONE, so it is not shown.
        LayoutInflater.from(this@HomeworkPreviewActivity)
            .inflate(R.layout.layout_attachment_ii, binding.llQuestionAttachment, false)
            .let { it as AppCompatTextView }
            .apply {
                this.text = resourceInfo?.name
                setOnClickListener {
                    OpenFileFlutterActivity.start(
                        this@HomeworkPreviewActivity,
                        resourceInfo?.name ?: "",
                        resourceInfo?.type ?: "",
                        resourceInfo?.path ?: ""
                    )
                }
            }
            .also { binding.llQuestionAttachment.addView(it) }

        binding.llOption.removeAllViews()
        // Entries that are not OptionModel are skipped. Each remaining option becomes a TextView
        // showing its index, a space, and its rendered HTML content.
        question.options
            ?.filterIsInstance<OptionModel>()
            ?.onEach {
                TextView(this@HomeworkPreviewActivity).apply {
                    val str = SpannableStringBuilder()
                        .append("${it.index ?: ""} ")
                        .append(HtmlTextRenderer.renderHtml(this, it.content ?: ""))
                    this.text = str
                    // The size is given in pixels after converting 16 dp, so it scales with screen
                    // density.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        dpToPx(16).toFloat()
                    )
                    setTextColor(ContextCompat.getColor(this@HomeworkPreviewActivity, R.color.color666666))
                    includeFontPadding = false
                }.also { tv ->
                    binding.llOption.addView(tv)
                }
            }
        // The option area is hidden when options is null, empty, or holds no OptionModel.
        binding.llOption.visibility = if (binding.llOption.childCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Reacts only to DetailLoaded and ConfigLoaded. Any other state is ignored.
     */
    override fun render(viewState: HomeworkPreviewState) {
        when (viewState) {
            is HomeworkPreviewState.DetailLoaded -> {
                viewState.homeworkInfo?.let {
                    // The list is built with the info first, then the questions, for example
                    // [info, q1, q2]. A null question list leaves only the header.
                    mutableListOf<Any>(it).apply {
                        it.homeworkQuestionVoList?.let { questions -> addAll(questions) }
                    }.also { list -> binding.recyclerView.bindingAdapter.models = list }

                    // The config is requested only after the detail is shown. If the id is null,
                    // the return leaves render and no config is requested.
                    viewModel.dispatch(HomeworkPreviewIntent.LoadSelectConfig(it.id ?: return))
                }
            }
            is HomeworkPreviewState.ConfigLoaded -> {
                // 配置加载后刷新头部
                homeworkConfig = viewState.config
                if (homeworkConfig != null) {
                    // Position 0 holds the header, so only that row is rebound with the new
                    // config.
                    binding.recyclerView.bindingAdapter.notifyItemChanged(0)
                }
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        initBack()
        setTitleText("查看作业")

        // Rows are laid out in a vertical list with a divider between them, then the three models
        // are mapped to their layouts.
        binding.recyclerView.linear().divider {
            setDivider(15, true)
        }.setup {
            addType<HomeworkInfoV2Model>(R.layout.item_header_question_preview_v2)
            addType<HomeworkQuestionVo>(R.layout.item_question_preview)
            addType<ResourceModel>(R.layout.item_question_preview_doc)

            onClick(R.id.tvDoc) {
                val resource = getModel<ResourceModel>()
                // Null names and URLs are passed as empty strings.
                DocActivity.start(this@HomeworkPreviewActivity, resource.name.orEmpty(), resource.sourceUrl.orEmpty())
            }

            onBind {
                // The layout id chooses the binder. Every layout other than the header and doc
                // layouts falls through to the question binder.
                when (itemViewType) {
                    R.layout.item_header_question_preview_v2 -> bindHeader()
                    R.layout.item_question_preview_doc -> setupDocRow(this)
                    else -> bindQuestion()
                }
            }
        }

        // This runs after the adapter is set up, because render writes to
        // binding.recyclerView.bindingAdapter.
        viewModel.dispatch(HomeworkPreviewIntent.LoadDetail(homeworkId))
    }

    /**
     * Doc rows show only the resource name. Taps on them are handled by the tvDoc click registered
     * in onCreate.
     */
    private fun setupDocRow(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<ItemQuestionPreviewDocBinding>()
        val item = holder.getModel<ResourceModel>()
        binding.doc.text = item.name
    }
}
