/*
 * Shows a read-only preview of a homework assignment as one scrolling list built with the BRV
 * recycler helpers. The caller passes the assignment, its questions and a validity flag as intent
 * extras through start, and the activity reads them back lazily. setupRecycler registers three row
 * types: a header for the assignment, one row per question, and a document row. It fills the list
 * in that order, so the header always comes first. Each row is bound by its layout id, and tapping
 * the document row opens DocActivity.
 */
package com.prinelio.learning.ui.teacher.homework.preview

import app.common2.setTitleText
import app.common2.WindowInsetsUtils
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.time.HtmlTextHelper as HtmlTextRenderer
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState
import app.time.dpToPx
import com.prinelio.learning.databinding.ActQuesitonPreviewBinding
import com.prinelio.learning.databinding.ItemHeaderQuestionPreviewBinding
import com.prinelio.learning.databinding.ItemQuestionPreviewBinding
import com.prinelio.learning.databinding.ItemQuestionPreviewDocBinding
import com.prinelio.learning.model.teacher.HomeworkInfoModel
import com.prinelio.learning.model.teacher.IOption
import com.prinelio.learning.model.teacher.IQuestion
import com.prinelio.learning.model.teacher.ResourceModel
import com.prinelio.learning.ui.teacher.classManagement.doc.DocActivity
import app.compose.BadgeSpan as TagSpan
import com.wosika.kale.base.BaseActivity
import com.drake.spannable.replaceSpan
import org.sufficientlysecure.htmltextview.LocalLinkMovementMethod

class QuestionPreviewActivity : BaseActivity<HomeworkViewState, HomeworkViewAction>() {
    override val viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null


    companion object {
        /**
         * Packs all three arguments into the intent under the keys that the lazy properties below
         * read back, so the key strings in both places must stay in step.
         */
        fun start(
            context: Context, homeworkModel: HomeworkInfoModel, questions: List<IQuestion>,
            isValid: Boolean
        ) {
            val intent = Intent(context, QuestionPreviewActivity::class.java)
            intent.putParcelableArrayListExtra("questions", ArrayList(questions))
            intent.putExtra("homeworkModel", homeworkModel)
            intent.putExtra("isValid", isValid)
            context.startActivity(intent)
        }
    }

    /**
     * The extra is asserted non-null, so opening this screen without the "questions" extra throws
     * when the list is first built; the result is copied into a read-only list.
     */
    private val questions by lazy {
        intent.getParcelableArrayListExtra<IQuestion>("questions")!!.toList()
    }

    val homeworkModel by lazy {
        intent.getParcelableExtra<HomeworkInfoModel>("homeworkModel")!!
    }
    private val binding by lazy { ActQuesitonPreviewBinding.inflate(layoutInflater) }

    /**
     * Falls back to false when the extra is missing, which makes the header show the second of its
     * two status words.
     */
    val isValid by lazy {
        intent.getBooleanExtra("isValid", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        setTitleText("查看作业")
        // Runs after setContentView, so binding.recyclerView is already attached when the adapter
        // is set up.
        setupRecycler()
    }

    @SuppressLint("SetTextI18n")
    private fun setupRecycler(){
        binding.recyclerView.linear()
            .divider {
                // Puts a 15-unit gap between rows; the second argument is passed straight to BRV's
                // divider setup.
                setDivider(15, true)
            }
            .setup {
                // Each model class is tied to one layout, and onBind below switches on that same
                // layout id to pick how the row is bound.
                addType<HomeworkInfoModel>(R.layout.item_header_question_preview)
                addType<IQuestion>(R.layout.item_question_preview)
                addType<ResourceModel>(R.layout.item_question_preview_doc)
                // Only rows whose layout has a tvDoc view react. A null name or URL is passed on
                // as an empty string.
                onClick(R.id.tvDoc) {
                    val resource=getModel<ResourceModel>()
                    DocActivity.start(this@QuestionPreviewActivity,resource.name?:"",resource.sourceUrl?:"")
                }
                onBind {
                    when(itemViewType){
                        R.layout.item_header_question_preview->{
                            val binding = ItemHeaderQuestionPreviewBinding.bind(itemView)
                            val headerModel = getModel<HomeworkInfoModel>()
                            binding.tvTitle.text = headerModel.title
                            // Each header line is the label string followed by its value, with
                            // only the value drawn in the grey colour span. A missing or empty
                            // date shows the no-time-limit text instead.
                            binding.tvStartTime.text = buildSpannedString {
                                append(getString(R.string.homework_preview_start_time,""))
                                color(resources.getColor(R.color.color666666)) {
                                    append(
                                        if (headerModel.startDate.isNullOrEmpty()) getString(
                                            R.string.no_time_limit
                                        ) else headerModel.startDate!!
                                    )
                                }
                            }
                            binding.tvEndTime.text = buildSpannedString {
                                append(getString(R.string.homework_preview_end_time,""))
                                color(resources.getColor(R.color.color666666)) {
                                    append(
                                        if (headerModel.endDate.isNullOrEmpty()) getString(
                                            R.string.no_time_limit
                                        ) else headerModel.endDate!!
                                    )
                                }
                            }

                            // The valid/invalid text comes from the isValid intent flag, not from
                            // the header model.
                            binding.tvHomeworkStatus.text=buildSpannedString {
                                append(getString(R.string.homework_preview_valid_status,""))
                                color(resources.getColor(R.color.color666666)) {
                                    append(if (isValid) "有效" else "无效")
                                }
                            }
                            binding.tvHomeworkType.text=buildSpannedString {
                                append(getString(R.string.homework_preview_homework_type,""))
                                color(resources.getColor(R.color.color666666)) {
                                    append(headerModel.getHomeworkCategoryStr())
                                }
                            }

                            binding.tvQuestionType.text=buildSpannedString {
                                append(getString(R.string.homework_preview_question_type,""))
                                color(resources.getColor(R.color.color666666)) {
                                    append(headerModel.getHomeworkTypeStr())
                                }
                            }

                            binding.tvAnswerShow.text=buildSpannedString {
                                append(getString(R.string.homework_preview_answer_show,""))
                                color(resources.getColor(R.color.color666666)) {
                                    append(headerModel.getAnswerShowTypeStr())
                                }
                            }
                        }
                        R.layout.item_question_preview_doc->{
                            // The doc row shows only the resource name. Tap handling is done by
                            // the onClick registered above.
                            val binding = getBinding<ItemQuestionPreviewDocBinding>()
                            val resource= getModel<ResourceModel>()
                            binding.doc.text=resource.name
                        }
                        else -> {
                            // Any layout other than the header and doc layouts is bound here as a
                            // question row.
                            val icon = ItemQuestionPreviewBinding.bind(itemView)
                            val model = getModel<IQuestion>()
                            val type = model.type
                            // Replaces the type label with a highlighted tag
                            val typeSpan =
                                type.labelStr.replaceSpan(type.labelStr) {
                                    TagSpan(
                                        this@QuestionPreviewActivity,
                                        R.color.bg_yellow,
                                        R.color.text_yellow,
                                        type.typeStr
                                    )
                                }
                            // The HTML title is rendered against the target TextView before the
                            // text is assembled, and the result is appended after the tag and
                            // number.
                            val title=HtmlTextRenderer.renderHtml(icon.tvQuestionTitle,model.title)
                            // modelPosition counts the header as item 0, so the first question is
                            // numbered "1.", the second "2.", and so on.
                            icon.tvQuestionTitle.text = SpannableStringBuilder()
                                .append(typeSpan)
                                .append("${modelPosition}.")
                                .append(title)
                            // Lets links inside the rendered HTML title respond to taps.
                            icon.tvQuestionTitle.movementMethod=LocalLinkMovementMethod.getInstance()
                            // Rows are recycled, so options added for an earlier question are
                            // cleared before this question's options are added.
                            icon.llOption.removeAllViews()
                            // Only entries that are IOption get a TextView. Each one shows its
                            // index and content separated by a space, with null parts shown as
                            // empty.
                            model.options.onEach {
                                if(it is IOption){
                                    icon.llOption.addView(TextView(this@QuestionPreviewActivity).apply {
                                        text = "${it.index?:""} ${it.content?:""}"
                                        setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            dpToPx(16).toFloat()
                                        )
                                        setTextColor(resources.getColor(R.color.color666666))
                                        includeFontPadding=false
                                    })
                                }
                            }
                            // The option container is hidden when no IOption entries were added,
                            // so questions without options take no extra space.
                            icon.llOption.visibility=if(icon.llOption.childCount>0) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
            .models = buildList<Any> {
                // Header first, then the questions in the order they were passed, then at most one
                // resource row.
                add(homeworkModel)
                addAll(questions)
                // Only these three homeworkType codes add a document row; any other value,
                // including null, adds none.
                if (homeworkModel.homeworkType == "1" ||
                    homeworkModel.homeworkType == "2" ||
                    homeworkModel.homeworkType == "3"
                ) {
                    // For these types the resource must be set, because the non-null assertion
                    // throws if it is null.
                    add(homeworkModel.resource!!)
                }
            }
    }
    override fun render(viewState: HomeworkViewState) {
    }
}
