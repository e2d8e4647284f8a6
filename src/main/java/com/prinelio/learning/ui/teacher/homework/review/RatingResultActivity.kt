package com.prinelio.learning.ui.teacher.homework.review

import app.common2.setTitleRes
import app.common2.WindowInsetsUtils
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import toast.ToastUtils
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActReviewResultBinding
import com.prinelio.learning.model.teacher.ReviewHomeworkModel
import com.wosika.kale.base.BaseActivity
import app.event.AppEvent.HomeworkIdEvent
import app.event.AppEvent.ReviewRefreshEvent
import homework.ui.HomeworkAction as HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

/**
 * Result screen shown after a homework is graded or rejected; it also picks the next submission to
 * review from the list passed in.
 */
class RatingResultActivity : BaseActivity<HomeworkViewState, HomeworkViewAction>() {

    override val viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null

    private val binding by lazy { ActReviewResultBinding.inflate(layoutInflater) }
    private val homeworkId by lazy { intent.getStringExtra("homeworkId")!! }
    private val courseId by lazy { intent.getStringExtra("courseId")!! }
    /**
     * -1 means the score was not passed, because start() only adds a score extra when it is
     * non-null.
     */
    private val objectiveScore by lazy { intent.getIntExtra("objectiveScore", -1) }
    private val subjectiveScore by lazy { intent.getIntExtra("subjectiveScore", -1) }
    private val reviewHomeworkModel by lazy { intent.getParcelableExtra<ReviewHomeworkModel>("reviewHomeworkModel")!! }
    private val reviewHomeworkModelList by lazy { intent.getParcelableArrayListExtra<ReviewHomeworkModel>("reviewHomeworkModelList")!! }
    private val reviewType: ReviewResultType
        get() {
            // Only 0 selects Finish; any other value, including the default of 1 when the extra is
            // missing, is treated as Reject.
            val type = intent.getIntExtra("type", 1)
            return if (type == 0) ReviewResultType.Finish
            else ReviewResultType.Reject
        }

    override fun render(viewState: HomeworkViewState) {}

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        setTitleRes(R.string.homework_review)

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(ReviewRefreshEvent::class.java.name, ReviewRefreshEvent, 0L)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(HomeworkIdEvent::class.java.name, HomeworkIdEvent(homeworkId), 0L)

        // Drop the homework just reviewed and pick the following one (wrapping to the first) as next
        var nextReviewHomeworkModel: ReviewHomeworkModel? = null
        // The list is changed in place and then handed to the next screen, so the entry just
        // reviewed is not offered again. With [A, B, C], reviewing B gives next C; reviewing C
        // wraps to A.
        val iterator = reviewHomeworkModelList.iterator()
        while (iterator.hasNext()) {
            val reviewHomeworkModel = iterator.next()
            if (reviewHomeworkModel.id == this@RatingResultActivity.reviewHomeworkModel.id) {
                iterator.remove()
                if (iterator.hasNext()) {
                    nextReviewHomeworkModel = iterator.next()
                } else {
                    // If the reviewed entry was the only one, the list is now empty, next stays
                    // null, and the button shows the "all done" toast.
                    if (reviewHomeworkModelList.size > 0) {
                        nextReviewHomeworkModel = reviewHomeworkModelList[0]
                    }
                }
            }
        }

        if (reviewType == ReviewResultType.Finish) {
            // A missing score counts as 0 in the total, but the breakdown is hidden. Objective 30
            // with no subjective score shows only "30分".
            val realObjectiveScore = if (objectiveScore == -1) 0 else objectiveScore
            val realSubjectiveScore = if (subjectiveScore == -1) 0 else subjectiveScore
            if (objectiveScore == -1 || subjectiveScore == -1) {
                binding.tvEqual.visibility = View.GONE
                binding.tvPlus.visibility = View.GONE
                binding.llObjectiveScore.visibility = View.GONE
                binding.llSubjectiveScore.visibility = View.GONE
            }
            binding.tvObjectiveQuestionScore.text = "${realObjectiveScore}分"
            binding.tvSubjectiveQuestionScore.text = "${realSubjectiveScore}分"
            binding.tvAllScore.text = "${realObjectiveScore + realSubjectiveScore}分"
        } else {
            // A rejection shows a tinted state icon with no score section.
            binding.ivReviewState.imageTintList = ColorStateList.valueOf(Color.parseColor("#FDC300"))
            binding.llScore.visibility = View.GONE
            binding.tvReviewState.text = "驳回成功"
        }

        // Copied into a val so the click listener captures a fixed value that Kotlin can
        // smart-cast.
        val nextReview = nextReviewHomeworkModel
        binding.btnBackHomework.setOnClickListener {
            finish()
        }
        binding.btnReviewNext.setOnClickListener {
            if (nextReview != null) {
                PreviewStudentHomeworkActivity.start(this, courseId, homeworkId, nextReview, reviewHomeworkModelList)
                // Finish so Back from the next review does not return to this result.
                finish()
            } else {
                ToastUtils.showToast("所有学生作业均已完成批改，请查看其它作业")
            }
        }
    }

    companion object {

        /**
         * Null scores are left out of the intent, so the receiver sees -1. Passing -1 explicitly
         * looks the same as passing nothing.
         */
        fun start(
            context: Context,
            type: ReviewResultType,
            reviewHomeworkModel: ReviewHomeworkModel,
            reviewHomeworkModelList: ArrayList<ReviewHomeworkModel>,
            courseId: String,
            homeworkId: String,
            objectiveScore: Int? = null,
            subjectiveScore: Int? = null,
        ) {
            val intent = Intent(context, RatingResultActivity::class.java)
            intent.putExtra("type", type.value)
            intent.putExtra("reviewHomeworkModel", reviewHomeworkModel)
            intent.putExtra("courseId", courseId)
            intent.putExtra("homeworkId", homeworkId)
            intent.putParcelableArrayListExtra("reviewHomeworkModelList", reviewHomeworkModelList)
            objectiveScore?.let {
                intent.putExtra("objectiveScore", objectiveScore)
            }
            subjectiveScore?.let {
                intent.putExtra("subjectiveScore", subjectiveScore)
            }
            context.startActivity(intent)
        }
    }
}
