/*
 * Shows a teacher a preview of one student's homework submission: the homework settings (dates,
 * chapter, question count and order, random-question breakdown, checkpoint and passing score), the
 * student's avatar, account, name, submit date and redo count, and a button that opens the rating
 * screen. The start function puts the class id and review model into the intent, and the lazy
 * properties read them back to build the view model. onCreate sets a refresh callback that
 * dispatches the load intent and shows the loading layout. render then binds a Loaded state
 * through bindHomework or shows the error layout. An app-wide review refresh event closes the
 * screen.
 */
package com.prinelio.learning.ui.teacher.homework.review

import app.common2.initBack
import app.common2.setTitleRes
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActPreviewReviewHomeworkV2Binding
import com.prinelio.learning.model.teacher.HomeworkInfoV2Model
import com.prinelio.learning.model.teacher.ReviewHomeworkV2Model
import com.prinelio.learning.ui.teacher.homework.review.HomeworkDetailV2State.Loaded
import com.wosika.kale.base.BaseActivity
import app.event.AppEvent
import app.common.ImageLoader
import kotlinx.coroutines.Dispatchers

class PreviewStudentHomeworkV2Activity : BaseActivity<HomeworkDetailV2State, HomeworkDetailV2Intent>() {

    /**
     * Builds the view model from classId and reviewHomeworkModel and hands it to a
     * ViewModelProvider. If the activity's store already holds a HomeworkDetailV2ViewModel, as
     * after a configuration change, get returns that one and the new instance is discarded.
     */
    override val viewModel by lazy {
        HomeworkDetailV2ViewModel(
            classId, reviewHomeworkModel
        ).run {
            ViewModelProvider(
                this@PreviewStudentHomeworkV2Activity,
                object : ViewModelProvider.Factory {
                    // The cast is unchecked because the factory ignores modelClass and always
                    // returns the prebuilt instance. This only holds while the requested class is
                    // HomeworkDetailV2ViewModel.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = this@run as T
                }
            ).get(HomeworkDetailV2ViewModel::class.java)
        }
    }

    /**
     * Read from the intent on first access; the `!!` throws if the extra is missing, so the screen
     * must be opened with the same keys that start uses.
     */
    private val classId: String by lazy {
        intent.getStringExtra("classId")!!
    }

    /**
     * Same rule as classId: a missing parcelable extra throws on first access.
     */
    val reviewHomeworkModel by lazy {
        intent.getParcelableExtra<ReviewHomeworkV2Model>("reviewHomeworkModel")!!
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: ActPreviewReviewHomeworkV2Binding by lazy {
        ActPreviewReviewHomeworkV2Binding.inflate(layoutInflater)
    }

    /**
     * Every state that is not Loaded shows the error layout.
     */
    override fun render(viewState: HomeworkDetailV2State) {
        when (viewState) {
            is Loaded -> bindHomework(viewState)
            else -> {
                binding.stateLayout.showError()
            }
        }
    }

    /**
     * Fills every homework line from state.homeworkInfo and the student header from
     * reviewHomeworkModel. Each line appends a label, records its length as the span start and
     * then appends the value. Only the value gets the grey colour. For example, a 7-character
     * label followed by a 7-character value is coloured from 7 to 14.
     */
    @SuppressLint("SetTextI18n")
    fun bindHomework(state: Loaded) = with(binding) {
        stateLayout.showContent()

        val homeworkInfoModel = state.homeworkInfo
        btnStartReview.setOnClickListener {
            openRating(homeworkInfoModel!!)
        }

        tvHomeworkTitle.text = homeworkInfoModel?.title

        tvStartTime.text = SpannedString(SpannableStringBuilder().apply {
            // The label resource is formatted with an empty argument, so only its fixed text is
            // added before the value.
            append(getString(R.string.homework_preview_start_time, ""))
            val span = ForegroundColorSpan(ContextCompat.getColor(this@PreviewStudentHomeworkV2Activity, R.color.color666666))
            val start = length
            // A null or empty start date both fall back to the not-set text.
            append(if (!homeworkInfoModel?.startDate.isNullOrEmpty()) homeworkInfoModel?.startDate else getString(R.string.not_setting))
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        tvEndTime.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.homework_preview_end_time, ""))
            val span = ForegroundColorSpan(ContextCompat.getColor(this@PreviewStudentHomeworkV2Activity, R.color.color666666))
            val start = length
            append(if (!homeworkInfoModel?.endDate.isNullOrEmpty()) homeworkInfoModel?.endDate else getString(R.string.not_setting))
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        tvChapter.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.related_chapter))
            val span = ForegroundColorSpan(ContextCompat.getColor(this@PreviewStudentHomeworkV2Activity, R.color.color666666))
            val start = length
            // Only null falls back here. An empty chapter name shows nothing after the label,
            // unlike the date lines, which use isNullOrEmpty.
            append(homeworkInfoModel?.scormItemName ?: getString(R.string.no_association_chapter))
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        tvQuestionCount.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.question_count))
            val span = ForegroundColorSpan(ContextCompat.getColor(this@PreviewStudentHomeworkV2Activity, R.color.color666666))
            val start = length
            append(homeworkInfoModel?.subjectCount ?: "")
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        tvQuestionSort.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.question_sort))
            val span = ForegroundColorSpan(ContextCompat.getColor(this@PreviewStudentHomeworkV2Activity, R.color.color666666))
            val start = length
            append(homeworkInfoModel?.getQuestionSort(this@PreviewStudentHomeworkV2Activity))
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        tvRandomQuestions.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.random_questions))
            val span = ForegroundColorSpan(ContextCompat.getColor(this@PreviewStudentHomeworkV2Activity, R.color.color666666))
            val start = length
            append(homeworkInfoModel?.isRandomQuestions(this@PreviewStudentHomeworkV2Activity))
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        tvCheckPoint.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.is_check_point))
            val span = ForegroundColorSpan(ContextCompat.getColor(this@PreviewStudentHomeworkV2Activity, R.color.color666666))
            val start = length
            // Only an assessPoints of exactly 1 reads as yes; any other value, including null,
            // reads as no.
            val isCheckPoint =
                getString(if (homeworkInfoModel?.assessPoints == 1) R.string.yes else R.string.no)
            append(isCheckPoint)
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        // Uses the same assessPoints test as the checkpoint line, so the passing score appears
        // only when checkpoints are on. Its text is set either way.
        tvPassingScore.visibility =
            if (homeworkInfoModel?.assessPoints == 1) View.VISIBLE else View.GONE
        tvPassingScore.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.homework_passing_score))
            val span = ForegroundColorSpan(ContextCompat.getColor(this@PreviewStudentHomeworkV2Activity, R.color.color666666))
            val start = length
            append(homeworkInfoModel?.homeworkRuleFormat ?: "")
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        // Visibility uses the no-argument isRandomQuestions, which differs from the context
        // overload that supplies the display text above. The text is only rebuilt when
        // homeworkRandomQuestionVo is non-null.
        tvRandomQuestionsStatistics.visibility =
            if (homeworkInfoModel?.isRandomQuestions() == true) View.VISIBLE else View.GONE
        homeworkInfoModel?.homeworkRandomQuestionVo?.run {
            // Each question type is added only when its count, with null read as 0, is above zero;
            // a missing per-question score becomes an empty string. The types always appear in the
            // order single choice, multiple choice, true/false, fill-in, subjective.
            tvRandomQuestionsStatistics.text = StringBuilder().apply {
                if ((radioNum ?: 0) > 0) {
                    append(formatScoreLine(radioNum ?: 0, radioEachScore ?: "", "单选"))
                }
                if ((checkboxNum ?: 0) > 0) {
                    append(formatScoreLine(checkboxNum ?: 0, checkboxEachScore ?: "", "多选"))
                }
                if ((judgeNum ?: 0) > 0) {
                    append(formatScoreLine(judgeNum ?: 0, judgeEachScore ?: "", "判断"))
                }
                if ((fillNum ?: 0) > 0) {
                    append(formatScoreLine(fillNum ?: 0, fillEachScore ?: "", "填空"))
                }
                if ((questionNum ?: 0) > 0) {
                    append(formatScoreLine(questionNum ?: 0, questionEachScore ?: "", "主观"))
                }
            }
        }

        // The student header comes from the intent model and does not depend on the loaded state.
        ImageLoader.load(
            ivHead,
            reviewHomeworkModel.headImgUrl
        )
        tvNumber.text = reviewHomeworkModel.userAccount
        tvName.text = reviewHomeworkModel.userName
        // A null submit date shows an empty value and a null redo count shows 0.
        tvSubmitTime.text = "提交日期：${reviewHomeworkModel.testDate ?: ""}"
        tvRedoTime.text = "重做次数：${reviewHomeworkModel.alreadyRedoNum ?: 0}次"
    }

    /**
     * Example: count 3, score "2", type 单选 gives "3道单选，每道2分；". The trailing separator lets
     * consecutive lines be concatenated directly.
     */
    private fun formatScoreLine(count: Int, score: String, type: String): String {
        return "${count}道$type，每道${score}分；"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        setTitleRes(R.string.homework_review)

        // Listens on the application-scoped event bus for ReviewRefreshEvent, keyed by its class
        // name, with the STARTED lifecycle state and the immediate main dispatcher. Receiving it
        // closes this preview.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                AppEvent.ReviewRefreshEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: AppEvent.ReviewRefreshEvent ->
                finish()
            }

        // The refresh callback is the only place here that dispatches LoadIntent. The loading
        // layout stays until render shows the content or the error.
        binding.stateLayout.onRefresh {
            viewModel.dispatch(HomeworkDetailV2Intent.LoadIntent)
        }.showLoading()
    }

    /**
     * Forwards the class id and review model from this screen's intent together with the loaded
     * homework info.
     */
    private fun openRating(homeworkInfo: HomeworkInfoV2Model) {
        TeacherRatingV2Activity.start(
            this@PreviewStudentHomeworkV2Activity,
            classId,
            reviewHomeworkModel,
            homeworkInfo
        )
    }

    companion object {

        /**
         * The extra keys must match the ones the lazy properties read, or those properties throw
         * when first used.
         */
        fun start(context: Context, classId: String, reviewHomeworkModel: ReviewHomeworkV2Model) {
            val intent = Intent(context, PreviewStudentHomeworkV2Activity::class.java).apply {
                putExtra("classId", classId)
                putExtra("reviewHomeworkModel", reviewHomeworkModel)
            }

            context.startActivity(intent)
        }
    }
}
