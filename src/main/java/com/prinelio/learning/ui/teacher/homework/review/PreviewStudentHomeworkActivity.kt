/*
 * Shows a teacher a preview of one student's homework submission before rating it. The launcher
 * packs the course id, the homework id, the chosen submission and the full submission list into
 * the intent, and lazy properties read them back. The view model is built from those values.
 * onCreate attaches the layout, subscribes to a refresh event that closes the screen, and
 * registers a reload that dispatches LoadIntent. render then either fills the content from a
 * Loaded state or shows the error view. The review button passes the loaded homework and the list
 * on to the rating screen.
 */
package com.prinelio.learning.ui.teacher.homework.review

import app.common2.initBack
import app.common2.setTitleRes
import app.common2.WindowInsetsUtils
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActPreviewReviewHomeworkBinding
import com.prinelio.learning.model.teacher.ReviewHomeworkModel
import com.wosika.kale.base.BaseActivity
import app.event.AppEvent
import app.common.ImageLoader
import kotlinx.coroutines.Dispatchers

class PreviewStudentHomeworkActivity : BaseActivity<HomeworkDetailState, HomeworkDetailIntent>() {

    companion object Launcher {
        /**
         * These extra keys must match the ones the lazy properties read. homeworkId,
         * reviewHomeworkModel and the list are later read with !!, so an intent built any other
         * way without them crashes on first access.
         */
        fun start(context: Context,
            courseId: String,
            homeworkId: String,
            reviewHomeworkModel: ReviewHomeworkModel,
            reviewHomeworkModelList: ArrayList<ReviewHomeworkModel>
        ) {
            val intent = Intent(context, PreviewStudentHomeworkActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("homeworkId", homeworkId)
            intent.putExtra("reviewHomeworkModel", reviewHomeworkModel)
            intent.putParcelableArrayListExtra("reviewHomeworkModelList", reviewHomeworkModelList)
            context.startActivity(intent)
        }

        /**
         * Companion members may read the activity's private properties, which lets this forward
         * the launch data together with the homework from the state that was bound last.
         */
        private fun onRatingClick(
            activity: PreviewStudentHomeworkActivity, viewState: HomeworkDetailState.Loaded, view: View) {
            TeacherRatingActivity.start(
                activity,
                activity.courseId,
                activity.homeworkId,
                activity.reviewHomeworkModel,
                viewState.studentHomework,
                activity.reviewHomeworkModelList
            )
        }


    }

    /**
     * The model is constructed every time this lazy block first runs, but ViewModelProvider
     * returns the instance it already stores for this owner. The factory's result is used only
     * when no HomeworkDetailViewModel is stored yet, for example on first creation and not after a
     * configuration change.
     */
    override val viewModel: HomeworkDetailViewModel by lazy {
        val model = HomeworkDetailViewModel(this.courseId, this.homeworkId, this.reviewHomeworkModel)
        // Factory that hands out the already constructed view model
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        }).get(HomeworkDetailViewModel::class.java)
    }

    /**
     * A missing homeworkId throws a NullPointerException on first access, while a missing courseId
     * falls back to an empty string.
     */
    private val homeworkId: String by lazy { intent.getStringExtra("homeworkId")!! }

    private val courseId: String by lazy { intent.getStringExtra("courseId") ?: "" }

    private val reviewHomeworkModel: ReviewHomeworkModel by lazy {
        (intent.getParcelableExtra<ReviewHomeworkModel>("reviewHomeworkModel"))!!
    }

    val reviewHomeworkModelList: ArrayList<ReviewHomeworkModel> by lazy {
        intent.getParcelableArrayListExtra<ReviewHomeworkModel>("reviewHomeworkModelList")!!
    }

    /**
     * Inflated once on first access, and onCreate attaches this same instance, so later bind calls
     * update the views on screen.
     */
    val binding by lazy { ActPreviewReviewHomeworkBinding.inflate(layoutInflater) }

    /**
     * Every state other than Loaded shows the error view; only Loaded fills the content.
     */
    override fun render(viewState: HomeworkDetailState) {
        when (viewState) {
            is HomeworkDetailState.Loaded -> {
                bindContent(viewState)
            }
            else -> {
                binding.stateLayout.showError()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindContent(viewState: HomeworkDetailState.Loaded) {
        binding.stateLayout.showContent()
        val studentHomework = viewState.studentHomework
        val homeworkObj = studentHomework.homeworkObj

        // The listener is replaced on each Loaded render, capturing that render's state, so the
        // rating screen gets the homework bound most recently.
        binding.btnStartReview.setOnClickListener { view ->
            onRatingClick(this, viewState, view)
        }
        binding.tvHomeworkTitle.text = homeworkObj?.title

        binding.tvStartTime.text = buildSpannedString {
            // The label resource takes one format argument, filled with an empty string, and the
            // value follows in grey. If homeworkObj is null, only the label is shown.
            append(getString(R.string.homework_preview_start_time, ""))
            color(
                resources.getColor(R.color.color666666)
            ) { append(homeworkObj?.getStartDateStr() ?: "") }
        }
        binding.tvEndTime.text = buildSpannedString {
            append(getString(R.string.homework_preview_end_time, ""))
            color(
                resources.getColor(R.color.color666666)
            ) { append(homeworkObj?.getEndDateStr() ?: "") }
        }
        binding.tvHomeworkStatus.text = buildSpannedString {
            append(getString(R.string.homework_preview_homework_type, ""))
            color(
                resources.getColor(R.color.color666666)
            ) { append(homeworkObj?.getHomeworkTypeStr() ?: "") }
        }
        binding.tvQuestionType.text = buildSpannedString {
            append(getString(R.string.homework_preview_question_type, ""))
            color(
                resources.getColor(R.color.color666666)
            ) { append(homeworkObj?.getQuestionTypeStr() ?: "") }
        }
        binding.tvSetQuestionType.text = buildSpannedString {
            append(getString(R.string.homework_preview_answer_show, ""))
            color(
                resources.getColor(R.color.color666666)
            ) { append(homeworkObj?.getAnswerShowTypeStr() ?: "") }
        }

        // Student details come from the model passed at launch, not from the loaded state.
        ImageLoader.load(binding.ivHead, reviewHomeworkModel.userHead)
        binding.tvNumber.text = reviewHomeworkModel.userNumber
        binding.tvName.text = reviewHomeworkModel.userName
        binding.tvSubmitTime.text = "提交日期：${reviewHomeworkModel.dateTime}"
        binding.tvRedoTime.text = "重做次数：${reviewHomeworkModel.redoNum}次"

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        initBack(); setTitleRes(R.string.homework_review)
        // Close this screen when the finish event is posted
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
        // Subscribes by the event's class name on the application-scoped bus, with this activity
        // as the lifecycle owner. Any RefreshEvent delivered here finishes the screen.
        eventBusCore.observeEvent(
            this,
            AppEvent.RefreshEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: AppEvent.RefreshEvent ->
            this@PreviewStudentHomeworkActivity.finish()
        }

        // The refresh callback asks the view model to load again, so a retry from the error view
        // refetches the detail. The loading state is shown straight away.
        binding.stateLayout.onRefresh {
            viewModel.dispatch(HomeworkDetailIntent.LoadIntent)
        }.showLoading()
    }

}
