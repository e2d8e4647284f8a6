/*
 * Runs a questionnaire screen that shows every question at once in one RecyclerView, with an
 * optional description header on top. The path starts in start, which packs the launch extras,
 * then onCreate, which sets button visibility and prepares the list. Questions arrive through
 * render on StartWritingAnswerEvent, which fills the list, adds the header and starts the timer.
 * The timer, the end-answer dialog and the submit button all lead to submitAllAnswers, and the
 * resulting SubmitTestEvent clears stored state for answerId, may open the result screen, and
 * closes this one. With answerMode 2 the screen shows the recorded duration instead of a timer and
 * hides the end and submit buttons.
 */
package com.prinelio.learning.ui.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityAnswerBinding
import com.prinelio.learning.databinding.HeaderAnswerBinding
import com.prinelio.learning.databinding.ItemAnswerTitleBinding
import com.prinelio.learning.databinding.ItemAnswerTitleIBinding
import com.prinelio.learning.databinding.ItemAnswerTitleIiBinding
import com.prinelio.learning.databinding.ItemAnswerTitleIiiBinding
import com.prinelio.learning.model.QuestionModel
import com.prinelio.learning.model.TestDescriptionModel
import com.prinelio.learning.model.clearIllogicalByEventId
import com.prinelio.learning.model.isFillRequired
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import app.learning.event.TestEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.time.HtmlTextHelper
import toast.ToastUtils
import app.common2.ActivityLauncher
import app.common2.DateUtils

/**
 * 答题页面  无逻辑答题
 */
class AnswerNoLogicActivity : AnswerActivity() {

    override var continueQuestions = false

    private fun onEndAnswerClick(view: View) {
        val dialog = YesOrNoDialog(this)
        // A full progress bar is taken to mean every required question is answered, and this one
        // flag picks the message, the button labels and the confirm action.
        val isCompleteTestRequired = bind.progressBar.progress == 100
        dialog.message = (if (isCompleteTestRequired) {
            getString(R.string.completed_required_questions_submit_questionnaire)
        } else {
            // timingType 0 is the mode that startCountdown runs with no limit, so the
            // incomplete-answer warning differs between untimed and timed tests.
            if (answerModel?.timingType == 0) {
                getString(R.string.dont_required_questions_and_timing_hint)
            } else {
                getString(R.string.dont_required_questions_and_untimed_hint)
            }
        })
        dialog.title = getString(R.string.end_writing)
        dialog.titleVisible = true
        dialog.closeVisible = false
        dialog.confirmText = (
            if (isCompleteTestRequired) {
                getString(R.string.confirm)
            } else {
                getString(R.string.end_answer)
            }
        )
        dialog.cancelText = (
            if (isCompleteTestRequired) {
                getString(R.string.cancel)
            } else {
                getString(R.string.continue_answer)
            }
        )
        // The dialog is dismissed before any action so it does not outlive the activity when
        // finish is called.
        dialog.confirmCallback = {
            dialog.dismiss()
            if (isCompleteTestRequired) {
                submitAllAnswers(1, 1)
            } else {
                // For an untimed test with required questions still open, confirming leaves
                // without submitting anything; a timed test submits with 0 as its first argument
                // instead of 1.
                if (answerModel?.timingType == 0) {
                    finish()
                } else {
                    submitAllAnswers(0, 1)
                }
            }
        }
        dialog.showPopupWindow()
    }

    private fun onSubmitClick(view: View) {
        // Checks each question with isFillRequired; a missing model or list counts as complete,
        // and an empty list also passes because all is true on no elements.
        val isCompleteTestRequired = answerModel?.questionList?.all {
            it.isFillRequired()
        } ?: true
        if (isCompleteTestRequired) {
            submitAllAnswers(1, 1)
        } else {
            ToastUtils.showToast(getString(R.string.required_questions_cannot_be_empty))
        }
    }

    private fun initRecyclerView() {
        // Turning off change animations stops the cross-fade flicker when a single answered item
        // is rebound.
        bind.answerList.itemAnimator.apply {
            (this as SimpleItemAnimator).supportsChangeAnimations = false
        }
        bind.answerList.linear().setup {
            setHasStableIds(true)
            addType<TestDescriptionModel> { R.layout.header_answer }
            addType<QuestionModel> {
                // Maps question types to layouts: for example 130 and 200 share the ii layout, 140
                // and 150 share the i layout, 300 and 310 use the iii layout, and any other type
                // falls back to the plain title layout.
                when (questionType) {
                    130 -> R.layout.item_answer_title_ii
                    140, 150 -> R.layout.item_answer_title_i
                    200 -> R.layout.item_answer_title_ii
                    300, 310 -> R.layout.item_answer_title_iii
                    else -> R.layout.item_answer_title
                }
            }
            // Each branch puts the model on its binding and then calls that layout's own bind
            // helper with modelPosition, so a new layout must be added both here and in addType.
            onBind {
                when (itemViewType) {
                    R.layout.header_answer -> {
                        val headerAnswerBinding = getBinding<HeaderAnswerBinding>()
                        headerAnswerBinding.testDescription = getModel<TestDescriptionModel>()
                        val tvDescription = headerAnswerBinding.description
                        // A missing description title renders as an empty string rather than
                        // failing.
                        tvDescription.text = HtmlTextHelper.renderHtml(
                            tvDescription,
                            headerAnswerBinding.testDescription?.title ?: ""
                        )
                        headerAnswerBinding.videoList.bindVideoListDescription(headerAnswerBinding.testDescription, modelPosition)
                    }

                    R.layout.item_answer_title_iii -> {
                        val binding = getBinding<ItemAnswerTitleIiiBinding>()
                        binding.questionModel = getModel<QuestionModel>()
                        binding.bindFillItem(modelPosition)
                    }

                    R.layout.item_answer_title -> {
                        val binding = getBinding<ItemAnswerTitleBinding>()
                        binding.questionModel = getModel<QuestionModel>()
                        binding.answerTitle(modelPosition)
                    }

                    R.layout.item_answer_title_i -> {
                        val binding = getBinding<ItemAnswerTitleIBinding>()
                        binding.questionModel = getModel<QuestionModel>()
                        binding.bindFlowItem(modelPosition)
                    }

                    R.layout.item_answer_title_ii -> {
                        val binding = getBinding<ItemAnswerTitleIiBinding>()
                        binding.questionModel = getModel<QuestionModel>()
                        binding.optionTitleII(modelPosition)
                    }
                }
            }
        }
        bind.answerList.scrollListener()
        val lm = (bind.answerList.layoutManager as LinearLayoutManager)
        val startTime = System.currentTimeMillis()
        // The check runs on every layout pass, so content that is laid out after this setup is
        // still measured.
        bind.answerList.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val lastCompletelyVisibleItemPosition: Int =
                        lm.findLastCompletelyVisibleItemPosition()
                    // If the last fully visible row is not the final one, the list overflows the
                    // screen; for example with 10 rows and row 6 the last fully visible, 6 < 9, so
                    // autoScroll is turned on and the listener removes itself.
                    if (lastCompletelyVisibleItemPosition < bind.answerList.bindingAdapter.itemCount - 1) {
                        autoScroll = true
                        bind.answerList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    } else if (startTime + 800 < System.currentTimeMillis()) {
                        // all items fit on screen: stop listening after 800 ms
                        bind.answerList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
    }

    override fun render(viewState: TestEvent) {
        when (viewState) {
            is TestEvent.SubmitTestEvent -> {
                // Clears stored state for this answerId before deciding whether to show results,
                // so it runs on every submission.
                clearIllogicalByEventId(answerId)
                // The result screen opens only when time ran out or the submission type is 1; the
                // activity closes in either case.
                if (isTimeUp || viewState.submissionType == 1) {
                    AnswerResultActivity.start(
                        this,
                        answerId,
                        viewState.test?.myEventId ?: "",
                        entranceType
                    )
                }
                finish()
            }

            is TestEvent.PauseEvent -> {
                finish()
            }

            is TestEvent.StartWritingAnswerEvent -> {
                answerModel = viewState.answerModel
                answerModel?.entranceType = entranceType

                // Saved answers are applied to each question only when this is not a resumed
                // session.
                if (!isContinueAnswer) {
                    answerModel?.questionList?.forEach { question ->
                        applyAnswerToModel(question)
                    }
                }

                updateProgress()
                bind.answerList.models = answerModel?.questionList

                // The header is added after the models are set, and only when there is explanation
                // text or at least one video.
                if (answerModel?.eventExplain?.isNotEmpty() == true || !answerModel?.videos.isNullOrEmpty()) {
                    bind.answerList.bindingAdapter.addHeader(
                        TestDescriptionModel(answerModel?.eventExplain
                            ?: "", answerModel?.videos)
                    )
                }

                if (answerMode == 2) {
                    bind.startTimeView.visibility = View.GONE
                    bind.endTimeView.text =
                        DateUtils.formatMinuteSecond((answerModel?.answerDuration ?: 0).toLong())
                } else {
                    var timeLeft = answerModel?.timeLeft ?: 0
                    if (isContinueAnswer) {
                        // On resume the remaining time is rebuilt from the wall clock: with
                        // totalTime 600 and a startTime 90 seconds ago, 600 - 90 = 510 seconds
                        // remain; fractional seconds are truncated by toInt.
                        timeLeft =
                            (answerModel?.totalTime ?: 0) - ((System.currentTimeMillis() - (answerModel?.startTime
                                ?: 0L)) / 1000f).toInt()
                    }
                    val timingType = answerModel?.timingType ?: 0
                    startCountdown(timeLeft, timingType)
                }
                bind.stateLayout.showContent()
            }

            else -> {}
        }
    }

    @SuppressLint("SetTextI18n")
    fun startCountdown(timeLeft: Int, timingType: Int) {
        // A timed test with no time left closes at once, without starting the timer or submitting.
        if (timeLeft <= 0 && timingType == 1) {
            finish()
            return
        }
        bind.endTimeView.text = getString(R.string.slash) + "   " + DateUtils.formatMinuteSecond(timeLeft.toLong())
        // In untimed mode the end time is hidden with INVISIBLE, which keeps its layout space.
        if (timingType == 0) {
            bind.endTimeView.visibility = View.INVISIBLE
        }

        launch {
            // Timed mode runs timeLeft + 1 ticks; untimed mode runs 60 * 60 * 24 * 7 = 604800
            // ticks, seven days of seconds.
            val times = if (timingType == 1) timeLeft + 1 else 60 * 60 * 24 * 7
            for (i in 0 until times) {
                // The start view shows elapsed seconds, counting up from 0, while the end view
                // keeps the fixed limit.
                bind.startTimeView.text = DateUtils.formatMinuteSecond(i.toLong())
                delay(1000)
                // The model's remaining time is lowered once per tick in both modes.
                answerModel?.timeLeft = (answerModel?.timeLeft ?: 0) - 1
                // Submission happens on the last tick after its delay: with timeLeft 3 the view
                // shows 0 to 3 and submitAllAnswers(0, 0) runs after the fourth second, with
                // isTimeUp set first so render opens the result screen.
                if (timingType == 1 && i == timeLeft) {
                    isTimeUp = true
                    submitAllAnswers(0, 0)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // The binding is created ahead of super.onCreate, so it already exists while the base
        // class sets up.
        bind = ActivityAnswerBinding.inflate(layoutInflater)
        super.onCreate(bundle)
        // Mode 2 shows the back icon and hides both the end-answer and submit buttons; every other
        // mode does the reverse.
        bind.titleLayout.backIcon.visibility =
            if (answerMode == 2) View.VISIBLE else View.GONE
        bind.endAnswerButton.visibility =
            if (answerMode != 2) View.VISIBLE else View.GONE
        bind.submitButton.visibility =
            if (answerMode == 2) View.GONE else View.VISIBLE
        bind.endAnswerButton.setOnClickListener { onEndAnswerClick(it) }
        bind.submitButton.setOnClickListener { onSubmitClick(it) }
        initRecyclerView()
    }

    companion object {
        fun start(
            context: Context?,
            id: String,
            title: String,
            answerMode: Int = 0,
            continueQuestions: Boolean = false,
            entranceType: Int,
        ) {
            // A null context makes this call do nothing.
            context?.apply {
                val intent = Intent(this, AnswerNoLogicActivity::class.java)
                ActivityLauncher.putExtras(
                    intent, *arrayOf(
                        "id" to id,
                        "title" to title,
                        "answerMode" to answerMode,
                        "continueQuestions" to continueQuestions,
                        "entranceType" to entranceType
                    )
                )
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws at startActivity.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }
    }

}
