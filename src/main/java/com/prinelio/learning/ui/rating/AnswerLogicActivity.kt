/*
 * Runs a question-by-question answering screen where, after each answer, the next question is
 * requested from the view model rather than taken from a fixed list. `start` packs the launch
 * parameters into an Intent, and `onCreate` builds the binding, the buttons, the pager and the
 * timer. Questions sit in a banner that users cannot swipe, so pages change only through the
 * buttons and `render`. `render` turns `TestEvent` results into changes to
 * `answerModel.questionList`, `positionById` and the banner's current page. The button handlers,
 * the timer and the end dialog all read the current question from `banner.currentItem`, so that
 * list and that index must stay in step.
 */
package com.prinelio.learning.ui.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common2.DateUtils
import app.common2.ActivityLauncher.putExtras as putExtras
import app.learning.event.TestEvent
import app.learning.event.TestIntent
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityAnswerLogicBinding
import com.prinelio.learning.databinding.ItemAnswerTitleBinding
import com.prinelio.learning.databinding.ItemAnswerTitleIBinding
import com.prinelio.learning.databinding.ItemAnswerTitleIiBinding
import com.prinelio.learning.databinding.ItemAnswerTitleIiiBinding
import com.prinelio.learning.model.QuestionModel
import com.prinelio.learning.model.TestAnswerParam
import com.prinelio.learning.model.getChooseAnswer
import com.prinelio.learning.model.isFillRequired
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtils

class AnswerLogicActivity : AnswerActivity() {
    companion object {
        /**
         * Packs every argument into extras under fixed keys; `answerMode` defaults to 1 when the
         * caller leaves it out.
         */
        fun start(
            context: Context,
            id: String,
            title: String,
            startTime: Int,
            timeLeft: Int,
            timingType: Int,
            answerMode: Int = 1,
            continueQuestions: Boolean,
            entranceType: Int
        ) {
            val intent = Intent(context, AnswerLogicActivity::class.java)
            intent.putExtras(
                "id" to id,
                "title" to title,
                "startTime" to startTime,
                "timeLeft" to timeLeft,
                "timingType" to timingType,
                "answerMode" to answerMode,
                "continueQuestions" to continueQuestions,
                "entranceType" to entranceType
            )
            // Android requires `FLAG_ACTIVITY_NEW_TASK` when an activity is started from a context
            // that is not an Activity, such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override var continueQuestions: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before `super.onCreate`, so `logicBind` is already set for
        // anything the base class does during its own `onCreate`.
        logicBind = ActivityAnswerLogicBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // The back icon is shown only for entrance type 2; every other entrance hides it without
        // reserving space.
        logicBind.titleLayout.backIcon.visibility = if (entranceType == 2) View.VISIBLE else View.GONE
        setupClickListeners()
        setupPager()
        // Starts the clock last, after the pager exists, because each tick past the limit reads
        // the current banner page.
        startTimer(startTime, timeLeft, timingType)
    }

    private fun setupPager() {
        // Disabling user input means pages move only through `currentItem` changes made by the
        // buttons and `render`, never by swiping.
        logicBind.banner
            .setUserInputEnabled(false)
            .addBannerLifecycleObserver(this)
            .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            .setAdapter(object : BannerAdapter<QuestionModel, MyViewHolder>(null) {

                // Created once per adapter, so every holder inflates with the same inflater.
                val inflater = LayoutInflater.from(this@AnswerLogicActivity)

                override fun onBindView(
                    holder: MyViewHolder?,
                    data: QuestionModel?,
                    position: Int,
                    pageSize: Int
                ) {
                    // The view type is the question type, so each pair of type numbers picks the
                    // one binding its holder filled in; the other three bindings are null, and the
                    // safe calls skip them.
                    when (getItemViewType(position)) {
                        130,
                        200 -> {
                            holder?.titleIiBinding?.questionModel = data
                            holder?.titleIiBinding?.let {
                                it.optionTitleII(position)
                            }
                        }

                        140,
                        150 -> {
                            holder?.titleIBinding?.questionModel = data
                            holder?.titleIBinding?.let {
                                it.bindFlowItem(position)
                            }
                        }

                        300,
                        310 -> {
                            holder?.titleIiiBinding?.questionModel = data
                            holder?.titleIiiBinding?.let {
                                it.bindFillItem(position)
                            }
                        }
                        else -> {
                            holder?.titleBinding?.questionModel = data
                            holder?.titleBinding?.let {
                                it.answerTitle(position)
                            }
                        }
                    }
                }

                override fun onCreateHolder(
                    parent: ViewGroup?,
                    viewType: Int
                ): MyViewHolder {

                    // Each group of question types has its own item layout
                    val layoutRes = when (viewType) {

                        140,
                        150 -> R.layout.item_answer_title_i

                        130,
                        200 -> R.layout.item_answer_title_ii

                        300,
                        310 -> R.layout.item_answer_title_iii

                        else -> R.layout.item_answer_title
                    }

                    val view = inflater.inflate(layoutRes, parent, false)
                    // ViewPager2 requires each page to fill the whole pager, so the inflated view
                    // is given MATCH_PARENT in both directions.
                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // The view type is passed on so the holder binds the same layout group that
                    // was just inflated.
                    return MyViewHolder(view, viewType)
                }

                // Because `questionType` doubles as the view type, the groupings 140/150, 130/200
                // and 300/310 must match in `onCreateHolder`, `onBindView` and `MyViewHolder`.
                override fun getItemViewType(position: Int): Int {
                    return getData(position).questionType
                }
            })

        val viewPager2 = logicBind.banner.viewPager2
        registerPageCallback(viewPager2)
    }

    /**
     * Holds exactly one non-null binding, chosen by the same type groups as `onCreateHolder`; any
     * type outside those groups falls to the plain title binding.
     */
    class MyViewHolder(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var titleBinding: ItemAnswerTitleBinding? = null
        var titleIBinding: ItemAnswerTitleIBinding? = null
        var titleIiBinding: ItemAnswerTitleIiBinding? = null
        var titleIiiBinding: ItemAnswerTitleIiiBinding? = null

        init {
            if (viewType == 140 || viewType == 150) {
                titleIBinding = ItemAnswerTitleIBinding.bind(itemView)
            } else if (viewType == 130 || viewType == 200) {
                titleIiBinding = ItemAnswerTitleIiBinding.bind(itemView)
            } else if (viewType == 300 || viewType == 310) {
                titleIiiBinding = ItemAnswerTitleIiiBinding.bind(itemView)
            } else {
                titleBinding = ItemAnswerTitleBinding.bind(itemView)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SuspiciousIndentation")
    private fun setupClickListeners() {
        logicBind.endAnswerButton.setOnClickListener {
            showEndDialog(it)
        }

        logicBind.lastQuestionButton.setOnClickListener {
            onPreviousClick(it)
        }

        logicBind.nextQuestionButton.setOnClickListener {
            onNextClick(it)
        }
    }

    /**
     * Treats a full progress bar (100) as all required questions being done. In that case,
     * confirming submits with type 1. Otherwise, with `timingType` 0, confirming just closes the
     * screen, and with any other timing type it submits with type 0.
     */
    private fun showEndDialog(view: View) {
        YesOrNoDialog(this).apply {
            val allRequired =
                logicBind.progressBar.progress == 100
            message = if (allRequired) getString(R.string.completed_required_questions_submit_questionnaire) else if (answerModel?.timingType == 0) getString(
                R.string.dont_required_questions_and_timing_hint
            ) else getString(R.string.dont_required_questions_and_untimed_hint)
            title = getString(R.string.end_writing)
            closeVisible = false
            titleVisible = false
            confirmText =
                if (allRequired) getString(R.string.confirm) else getString(R.string.end_answer)
            cancelText =
                if (allRequired) getString(R.string.cancel) else getString(R.string.continue_answer)
            // The question passed on submit is the one on the currently shown banner page.
            confirmCallback = {
                dismiss()
                val question =
                    answerModel?.questionList?.get(logicBind.banner.currentItem)
                if (allRequired) {
                    submitQuestion(1, question, 1)
                } else {
                    if (answerModel?.timingType == 0) {
                        finish()
                    } else {
                        submitQuestion(0, question, 1)
                    }
                }
            }
        }.showPopupWindow()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun render(viewState: TestEvent) {
        when (viewState) {
            is TestEvent.StartWritingAnswerEvent -> {
                // The initial load replaces `answerModel`, fills each question from its saved
                // answer, and only then hands the list to the banner.
                answerModel = viewState.answerModel
                answerModel?.questionList?.forEach {
                    applyAnswerToModel(it)
                    // Every question in the first list is keyed to the same value, the model's
                    // `questionLeft`, falling back to 0 when it is null.
                    positionById[it.id] = answerModel?.questionLeft ?: 0
                }
                showQuestions()
                updateProgress()
            }

            is TestEvent.NextTestEvent -> {
                val list = viewState.answerModel?.questionList
                // When the server flags the end, the current question is submitted with type 1
                // instead of a new page being appended.
                if (viewState.answerModel?.endQuestion == true) {
                    submitQuestion(
                        1,
                        answerModel?.questionList?.get(logicBind.banner.currentItem),
                        1
                    )
                } else {
                    if (!list.isNullOrEmpty()) {
                        // Only the first returned question gets its `positionById` entry and
                        // restored answer, although the whole list is appended.
                        val questionModel = list[0]
                        positionById[questionModel.id] =
                            viewState.answerModel?.questionLeft ?: 0
                        // With no answer from the server, a locally cached choice keyed by
                        // question id is restored. Its type depends on the question: an Int
                        // position for 140/150, a String for 300/310, an option id for 130/200,
                        // and otherwise per-option Booleans keyed by option id.
                        if (questionModel.answer.isNullOrEmpty() && questionModel.checkboxAnswer.isNullOrEmpty()) {
                            val answer = optionCache[questionModel.id]
                            if (answer != null) {
                                if (questionModel.questionType == 140
                                    || questionModel.questionType == 150
                                ) {
                                    questionModel.curPosition = answer as Int
                                } else if (questionModel.questionType == 300 ||
                                    questionModel.questionType == 310
                                ) {
                                    questionModel.editTextInput = answer as String
                                } else if (questionModel.questionType == 130 ||
                                    questionModel.questionType == 200
                                ) {
                                    // Marks a top-level option whose id equals the cached value.
                                    // Otherwise it checks children by `ancestor`: a second-level
                                    // match stops that option's child scan, and a third-level
                                    // match jumps straight to the next top-level option. A
                                    // top-level match does not stop the loop, so later options are
                                    // still examined.
                                    options@ for (option in questionModel.optionList ?: emptyList()) {
                                        if (option.id == answer) {
                                            option.checked = true
                                        } else {
                                            for (innerOption in option.optionList ?: emptyList()) {
                                                if (innerOption.ancestor == answer) {
                                                    innerOption.checked = true
                                                    break
                                                } else {
                                                    for (nestedOption in innerOption.optionList ?: emptyList()) {
                                                        if (nestedOption.ancestor == answer) {
                                                            nestedOption.checked = true
                                                            continue@options
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    questionModel.optionList?.forEach { option ->
                                        val answerStatus = optionCache[option.id]
                                        if (answerStatus != null) {
                                            option.checked = answerStatus as Boolean
                                        }
                                    }
                                }
                            }
                        } else {
                            // A question that already carries an answer or checkbox answer is
                            // filled from the model itself, not from the cache.
                            applyAnswerToModel(questionModel)
                        }
                        // The returned question is appended after the current page, which
                        // `onNextClick` left as the last page; the delayed move gives the
                        // refreshed adapter time to lay out the new page before `currentItem`
                        // advances.
                        answerModel?.questionList?.addAll(list)
                        logicBind.banner.adapter.notifyDataSetChanged()
                        logicBind.banner.postDelayed({ goToNextPage() }, 60)
                    }
                }
            }

            is TestEvent.LastProblemEvent -> {
                // Steps the banner back one page and resets the next button's label.
                logicBind.banner.currentItem--
                logicBind.banner.currentItem
                logicBind.nextQuestionButton.text = getString(R.string.next_question)
            }

            is TestEvent.SubmitTestEvent -> {
                // The result screen opens only when time ran out or the submission type is 1; the
                // screen closes in every case.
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

            is TestEvent.FinishEvent -> {
                // Handled the same way as `LastProblemEvent`: back one page and the label reset.
                logicBind.banner.currentItem--
                logicBind.banner.currentItem
                logicBind.nextQuestionButton.text = getString(R.string.next_question)
            }

            else -> {}
        }
    }

    /**
     * After the content is shown, a continued session waits 50 ms, letting the banner take the new
     * data, before jumping to the end.
     */
    private fun showQuestions() {
        logicBind.banner.adapter.setDatas(answerModel?.questionList)
        logicBind.stateLayout.showContent()
        if (isContinueAnswer) {
            logicBind.banner.postDelayed(
                Runnable { scrollToEnd() },
                50
            )
        }
    }

    private fun scrollToEnd() {
        // Jumps without animation to the position equal to the list size; an empty or null list
        // gives 0.
        logicBind.banner.setCurrentItem(
            answerModel?.questionList?.size ?: 0,
            false
        )
    }

    /**
     * Progress is recalculated after every forward move, so the end dialog's 100% check sees the
     * latest state.
     */
    private fun goToNextPage() {
        logicBind.banner.currentItem++
        logicBind.banner.currentItem
        updateProgress()
    }

    @SuppressLint("SetTextI18n")
    private fun startTimer(startTime: Int, endTime: Int, timeType: Int) {
        // The limit label is always set, but for timing type 0 it becomes invisible while still
        // keeping its space.
        val time = getString(R.string.slash) + "   " + DateUtils.formatMinuteSecond(endTime.toLong())
        logicBind.endTimeView.text = time
        if (timeType == 0) logicBind.endTimeView.visibility = View.INVISIBLE
        launch {
            var progress = startTime
            // Timed mode stops one tick past `endTime`, so the tick at which `progress` equals
            // `endTime` still runs; untimed mode counts up to the fixed ceiling 604800. A start at
            // or beyond that bound never shows or counts.
            val timeEnd = if (timeType == 1) endTime + 1 else 604800
            if (progress >= timeEnd) {
                return@launch
            }
            logicBind.startTimeView.text = DateUtils.formatMinuteSecond(progress.toLong())
            delay(1000)
            while (true) {
                // Example: start 0, end 3, timed. `timeEnd` is 4; the label shows 0, 1, 2 and 3 a
                // second apart. At 3 it sets `isTimeUp` and submits once with type 0, then
                // `progress` becomes 4 and the loop ends.
                if (timeType == 1 && progress == endTime) {
                    isTimeUp = true
                    val question =
                        answerModel?.questionList?.get(logicBind.banner.currentItem)
                    submitQuestion(0, question, 0)
                }
                progress++
                if (progress < timeEnd) {
                    logicBind.startTimeView.text = DateUtils.formatMinuteSecond(progress.toLong())
                    delay(1000L)
                } else {
                    break
                }
            }
        }
    }

    /**
     * Does nothing on the first page; otherwise it steps back and resets the next button's label.
     */
    fun onPreviousClick(view: View) {
        if (logicBind.banner.currentItem == 0) return
        logicBind.banner.currentItem--
        logicBind.banner.currentItem
        logicBind.nextQuestionButton.text = getString(R.string.next_question)
    }

    /**
     * The current question must pass `isFillRequired` before anything else happens; failing it
     * only shows a toast.
     */
    fun onNextClick(view: View) {
        val currentQuestion =
            answerModel?.questionList?.get(logicBind.banner.currentItem)
        if (currentQuestion.isFillRequired()) {
            // The previous page's question id goes into the request; on the first page it is null.
            val lastQuestion: QuestionModel? = run {
                if (logicBind.banner.currentItem == 0) {
                    return@run null
                } else {
                    answerModel?.questionList?.get(logicBind.banner.currentItem - 1)
                }
            }
            // Any value other than 0 means the view model is asked for the next question. Pages
            // after the current one are cut off first, because `NextTestEvent` appends the reply
            // at the end and then moves exactly one page forward.
            if (positionById[currentQuestion?.id] != 0) {
                val size = answerModel?.questionList?.size ?: 0
                if (size > logicBind.banner.currentItem + 1) {
                    answerModel?.questionList?.subList(
                        logicBind.banner.currentItem + 1,
                        size
                    )?.clear()
                }
                // The request carries the chosen answer, the event id (empty when missing), the
                // previous and current question ids, and the current type.
                val answer = currentQuestion.getChooseAnswer()
                val testAnswerParam = TestAnswerParam(
                    answer,
                    answerModel?.myEventId ?: "", lastQuestion?.id, currentQuestion?.id,
                    currentQuestion?.questionType
                )
                viewModel.dispatch(TestIntent.NextTestIntent(testAnswerParam))
            } else {
                // Reached when the stored value is 0. If every required question is answered, a
                // dialog offers submission with type 1; otherwise a toast says required questions
                // are still empty.
                if (isAllRequiredAnswered() && positionById[currentQuestion?.id] == 0) {
                    YesOrNoDialog(this).apply {
                        message =
                            getString(R.string.completed_required_questions_submit_questionnaire)
                        closeVisible = false
                        titleVisible = false
                        confirmCallback = {
                            dismiss()
                            submitQuestion(1, currentQuestion, 1)
                        }
                    }.showPopupWindow()
                } else {
                    if (isAllRequiredAnswered() && positionById[currentQuestion?.id] != 0) {
                        ToastUtils.show(getString(R.string.surplus_questions_cannot_be_empty))
                    } else {
                        ToastUtils.show(getString(R.string.required_questions_cannot_be_empty))
                    }
                }
            }
        } else {
            ToastUtils.show(getString(R.string.required_not_empty))
        }
    }

    /**
     * On each page change, a video tagged "videoItem" that is playing at a different position is
     * released unless it is full screen, so playback does not continue behind another question.
     */
    private fun registerPageCallback(pager: ViewPager2) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val playPos = GSYVideoManager.instance().playPosition

                if (playPos >= 0 && GSYVideoManager.instance().playTag == "videoItem") {
                    if (position != playPos) {
                        if (!GSYVideoManager.isFullState(this@AnswerLogicActivity)) {
                            GSYVideoManager.releaseAllVideos()
                        }
                    }
                }
            }
        })
    }
}
