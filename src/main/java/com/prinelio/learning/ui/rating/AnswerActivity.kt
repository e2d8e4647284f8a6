/*
 * Runs a question sheet in one of two layouts: a scrollable list of all questions (bind) or one
 * question per page (logicBind), chosen by isLogicLayout. Extension binders fill each kind of
 * question row, and applyAnswerToModel copies earlier answers back into the models. After that,
 * every new choice is written straight into the same QuestionModel objects. Each change calls
 * updateProgress, which refreshes the progress bar and, in the list layout, saves the sheet.
 * submitQuestion and submitAllAnswers read those models again and pass the answers to the view
 * model as intents. When answerMode is 2 the sheet is read-only: inputs and submit buttons are
 * disabled and back navigation is allowed.
 */
package com.prinelio.learning.ui.rating

import app.common2.initBack
import app.common2.setTitleText
import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.ActivityAnswerBinding
import com.prinelio.learning.databinding.ActivityAnswerLogicBinding
import com.prinelio.learning.databinding.ItemAnswerOptionBinding
import com.prinelio.learning.databinding.ItemAnswerTitleBinding
import com.prinelio.learning.databinding.ItemAnswerTitleIBinding
import com.prinelio.learning.databinding.ItemAnswerTitleIiBinding
import com.prinelio.learning.databinding.ItemAnswerTitleIiiBinding
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.OptionModel
import com.prinelio.learning.model.QuestionModel
import com.prinelio.learning.model.TestAnswerParam
import com.prinelio.learning.model.TestDescriptionModel
import com.prinelio.learning.model.VideoModel
import com.prinelio.learning.model.getChooseAnswer
import com.prinelio.learning.model.isChooseAnswer
import com.prinelio.learning.model.saveIllogicalTest
import com.prinelio.learning.popup.ChoosePop
import com.prinelio.learning.ui.widget.flowLayout.FlowLayoutManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.wosika.kale.base.BaseActivity
import app.common2.KeyboardHider
import app.learning.event.TestEvent
import app.learning.event.TestIntent
import app.time.HtmlTextHelper
import app.time.dpToPx
import razerdp.basepopup.BasePopupWindow
import com.drake.spannable.replaceSpan

abstract class AnswerActivity : BaseActivity<TestEvent, TestIntent>() {
    override lateinit var viewModel: AnswerVM

    /**
     * Both bindings are lateinit, and onCreate reads the one that matches isLogicLayout, so a
     * subclass must assign it before calling super.onCreate. When answerMode is 2, bind is touched
     * in either layout.
     */
    lateinit var bind: ActivityAnswerBinding
    lateinit var logicBind: ActivityAnswerLogicBinding

    var isContinueMode = false
    var isLogicMode = false
    /**
     * Holds the question list that the binders change and that progress, validation and submission
     * read. When it is null, progress is 0 and isAllRequiredAnswered returns true.
     */
    var answerModel: AnswerModel? = null
    /**
     * Raw screen Y of the last touch on a drop-down row. The touch listener in optionTitleII
     * stores it before the click opens the pop-up.
     */
    private var currentIndex = 0

    /**
     * Missing string extras become empty strings, and missing int extras below become 0.
     */
    val answerId: String by lazy { intent.getStringExtra("id") ?: "" }

    val titleText: String by lazy { intent.getStringExtra("title") ?: "" }

    val startTime: Int by lazy { intent.getIntExtra("startTime", 0) }
    val timeLeft: Int by lazy { intent.getIntExtra("timeLeft", 0) }
    val timingType: Int by lazy { intent.getIntExtra("timingType", 0) }

    val answerMode: Int by lazy { intent.getIntExtra("answerMode", 0) }
    /** True in the one-question-per-page (logic) screen, false in the whole-list screen. */
    open var continueQuestions = false

    /** Started to carry on with an answer sheet saved earlier. */
    val isContinueAnswer: Boolean by lazy { intent.getBooleanExtra("continueQuestions", false) }

    /** Set when the time limit ran out, so the submission opens the result screen. */
    var isTimeUp = false

    /** Set once the list is taller than the screen. */
    var autoScroll = false

    val entranceType: Int by lazy { intent.getIntExtra("entranceType", 0) }

    val screenHeight: Int by lazy { resources.displayMetrics.heightPixels }
    /**
     * screenHeight comes from this activity's display metrics and yOffset is half of the system
     * display height. showChoosePop compares currentIndex with their difference.
     */
    val yOffset: Int by lazy { Resources.getSystem().displayMetrics.heightPixels / 2 }
    /**
     * Keyed by question id, or by an empty string when the id is null. The value is the chosen
     * option's ancestor, or its own id when there is no ancestor.
     */
    val optionCache: HashMap<String, Any> = HashMap()

    /**
     * Read by question id in updateProgress. A missing id counts as position 0, which labels the
     * button as submit.
     */
    val positionById: HashMap<String, Int> = HashMap()

    /**
     * Labels for the drop-down rows. optionTitleII builds rows 0 and 1, so it shows the first two
     * labels.
     */
    val pages: Array<String> by lazy { arrayOf("作答", "评价", "解析") }

    /**
     * Targets the next-question button in the paged layout and the submit button in the list
     * layout.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        if (isLogicLayout()) logicBind.nextQuestionButton.isEnabled = enabled else bind.submitButton.isEnabled = enabled
    }

    fun isLogicLayout(): Boolean = continueQuestions

    /**
     * 显示选项选择弹窗
     * @param tvOption 点击的选项 TextView
     * @param drop 箭头图标
     * @param position 当前题目位置
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun ItemAnswerTitleIiBinding.showChoosePop(
        tvOption: AppCompatTextView,
        drop: AppCompatImageView,
        position: Int,
        isMulti: Boolean = false
    ) {
        // The arrow turns over while the pop-up is open, and the dismiss listener turns it back to
        // 0 degrees.
        drop.animate().rotation(180f)

        // Example: with screenHeight 2000 and yOffset 1000 the threshold is 1000. A touch at Y
        // 1400 counts as bottom area, so the pop-up opens above the row (Gravity.TOP) instead of
        // below it.
        val isBottomArea = currentIndex > screenHeight - yOffset

        // 获取弹窗数据
        val options = when (tvOption.id) {
            // Rows built in optionTitleII all look up R.id.tvOption1, so calls from there take
            // this branch.
            R.id.tvOption1 -> questionModel?.getOptions1()
            R.id.tvOption2 -> questionModel?.getOptions2()
            else -> questionModel?.getOptions3()
        }

        ChoosePop(
            this@AnswerActivity,
            options,
            tvOption.tag.toString(),
            isBottomArea,
            0,
            dpToPx(30)
        ) { selectOption ->
            tvOption.text = selectOption.optionContent
            // The equality test marks only the picked option as checked and clears every other
            // option in this list.
            options?.forEach { it.checked = it == selectOption }
            // Kept for the logic screen, which puts the choice back when the question returns.
            optionCache[questionModel?.id.orEmpty()] = selectOption.ancestor ?: selectOption.id
            // Goes through submitAnswer, so the progress bar and the saved sheet follow the new
            // choice.
            submitAnswer(position, questionModel, tvOption.id + if (isMulti) 1 else 0)
        }
            .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    drop.animate().rotation(0f).start()
                }
            })
            .setPopupGravityMode(
                BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
            )
            .setPopupGravity(Gravity.START or (if (isBottomArea) Gravity.TOP else Gravity.BOTTOM))
            .showPopupWindow(tvOption)
    }

    //---------- 提交答案 ----------
    fun submitAnswer(position: Int, question: QuestionModel?, itemId: Int) {
        // A null question returns without touching progress.
        question ?: return
        // The choice stays in the model (saved with the sheet by updateProgress) and is sent with the next question or
        // the whole sheet.
        updateProgress()
    }

    fun submitQuestion(submissionType: Int, question: QuestionModel?, check: Int) {
        question ?: return
        // Sends only this question, tagged with answerModel's myEventId (empty when absent).
        // submissionType and check are passed through unchanged in a SubmitLogicIntent.
        val params =
            TestAnswerParam(
                question.getChooseAnswer(),
                answerModel?.myEventId.orEmpty(),
                questionId = question.id,
                questionType = question.questionType
            )
        viewModel.dispatch(TestIntent.SubmitLogicIntent(answerId, submissionType, check, params))
    }

    fun submitAllAnswers(submissionType: Int, check: Int) {
        // Questions with an empty answer are left out; for example, five questions with two
        // unanswered send three params. Here the second parameter is answerId, not myEventId.
        val answer = answerModel?.questionList
            ?.filter { it.getChooseAnswer().isNotEmpty() }
            ?.map {
                TestAnswerParam(
                    it.getChooseAnswer(),
                    answerId,
                    questionId = it.id,
                    questionType = it.questionType
                )
            }
            ?.toMutableList()
        // A null answerModel still dispatches, with an empty list.
        viewModel.dispatch(
            TestIntent.SubmitIntent(answerId, submissionType, check, answer ?: arrayListOf())
        )
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun ItemAnswerTitleBinding.answerTitle(position: Int) {
        // Type code 100 is labelled single choice and 110 multiple choice. Every other code, null
        // included, is labelled as a judging question.
        setTitleWithNumber(
            tvTitle,
            questionModel?.title,
            position,
            when (questionModel?.questionType) {
                100 -> getString(R.string.single_question)
                110 -> getString(R.string.multiple_questions)
                else -> getString(R.string.judging_question)
            },
            questionModel?.required ?: 0
        )
        rvVideo.bindVideoList(questionModel, position)
        rvOptions.linear()
            .setup {
                addType<OptionModel>(R.layout.item_answer_option)
                onClick(R.id.llOption) {
                    // Read-only mode ignores taps here, and onBind also disables the row.
                    if (answerMode == 2) return@onClick
                    // The state is toggled through the adapter so its single mode applies. The
                    // model itself is updated in onChecked.
                    setChecked(modelPosition, !getModel<OptionModel>().checked)
                }
                onChecked { index, checked, _ ->
                    getModel<OptionModel>(index).checked = checked
                    // Writing the state into the OptionModel keeps the answer across rebinding and
                    // lets progress and submission see it.
                    notifyItemChanged(index)
                    updateProgress()
                }
                onBind {
                    itemView.isEnabled = answerMode != 2
                    val row = getBinding<ItemAnswerOptionBinding>()
                    row.option = getModel()
                    row.type = questionModel?.questionType
                    // The letter comes from the row position; for example, row 2 shows "C.".
                    row.tvLetter.text = "${'A' + modelPosition}."
                    row.tvOption.text = row.option?.optionContent
                    row.video.player(position, row.option?.video)
                }
            }
            .models = questionModel?.optionList
        // Only type 110 allows more than one checked option.
        rvOptions.bindingAdapter.singleMode = questionModel?.questionType != 110
        // Restores saved checked states after the models are attached.
        questionModel?.optionList?.forEachIndexed { index, optionModel ->
            if (optionModel.checked) rvOptions.bindingAdapter.setChecked(index, true)
        }

        // In the paged layout setupLayout gives the card a 16 dp top margin.
        if (isLogicLayout()) setupLayout(cardView, llParentTitle, null)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun ItemAnswerTitleIBinding.bindFlowItem(position: Int) {
        setTitleWithNumber(tvTitle, questionModel?.title, position, "量表题", questionModel?.required ?: 0)
        rvVideo.bindVideoList(questionModel, position)
        // 设置流布局管理器
        rvFlow.layoutManager = FlowLayoutManager()
        // 设置适配器
        rvFlow.adapter = FlowRVAdapter(this@AnswerActivity, questionModel, answerMode) {
            updateProgress()
        }

        if (isLogicLayout()) setupLayout(cardView, llParentTitle, null)
    }

    fun ItemAnswerTitleIiiBinding.bindFillItem(position: Int) {
        setTitleWithNumber(tvTitle, questionModel?.title, position, "填空题", questionModel?.required ?: 0)
        rvVideo.bindVideoList(questionModel, position)

        // 先移除可能存在的旧监听
        if (etFill.tag != null && etFill.tag is TextWatcher) {
            etFill.removeTextChangedListener(etFill.tag as TextWatcher)
        }
        // The text is set before the new watcher is attached, so filling in saved text does not
        // call updateProgress.
        etFill.setText(questionModel?.editTextInput)

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                questionModel?.editTextInput = s?.toString().orEmpty()
                updateProgress()
            }
        }
        etFill.addTextChangedListener(watcher)
        // Kept in the tag so the next bind of this view can remove it.
        etFill.tag = watcher

        if (answerMode == 2) etFill.isEnabled = false

        if (isLogicLayout()) {
            // These casts require etFill to sit in a LinearLayout and cardView in a FrameLayout.
            // Any other parent throws ClassCastException.
            val params = etFill.layoutParams as LinearLayout.LayoutParams
            // In the paged layout the field and its card fill the page, with 16 dp margins and 10
            // dp at the bottom.
            params.height = LinearLayout.LayoutParams.MATCH_PARENT
            val params2 = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                leftMargin = dpToPx(16)
                rightMargin = dpToPx(16)
                bottomMargin = dpToPx(10)
                topMargin = dpToPx(16)
            }
            cardView.layoutParams = params2

            // After the first layout pass the listener removes itself and drops focus from the
            // field.
            cardView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    etFill.clearFocus()
                }
            })
        }
    }

    /**
     * Optional questions always pass, and a missing model or list counts as fully answered.
     */
    fun isAllRequiredAnswered(): Boolean =
        answerModel?.questionList?.all {
            if (it.required == 1) it.isChooseAnswer() else true
        } ?: true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The keyboard helper sees each touch first, and the normal dispatch still follows.
        KeyboardHider.hideKeyboardOnTouch(this, ev, true)
        return super.dispatchTouchEvent(ev)
    }

    private fun RecyclerView.bindVideoList(model: QuestionModel?, index: Int) {
        // Fixed size and no nested scrolling leave scrolling to the outer list.
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        linear().setup {
            addType<VideoModel>(R.layout.item_video)
            onBind {
                // Every video of one question gets that question's index as its play position.
                findView<StandardGSYVideoPlayer>(R.id.player).player(index, getModel<VideoModel>())
            }
        }.models = model?.videoList
    }

    /**
     * Same setup as bindVideoList, but for the videos of a test description.
     */
    fun RecyclerView.bindVideoListDescription(model: TestDescriptionModel?, index: Int) {
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        linear().setup {
            addType<VideoModel>(R.layout.item_video)
            onBind {
                findView<StandardGSYVideoPlayer>(R.id.player).player(index, getModel<VideoModel>())
            }
        }.models = model?.videoList
    }

    @SuppressLint("ClickableViewAccessibility")
    fun ItemAnswerTitleIiBinding.optionTitleII(position: Int) {
        // Nested scrolling is on only in the paged layout.
        rvTitle.isNestedScrollingEnabled = isLogicLayout()
        rvTitle.linear().setup {
            // Two rows, models 0 and 1; the second row opens the pop-up with isMulti true.
            addType<Int> { R.layout.item_answer_title_ii_option }
            onBind {
                val tvOption = findView<AppCompatTextView>(R.id.tvOption1)
                val drop = findView<AppCompatImageView>(R.id.ivDrop)
                tvOption.text = pageTitle(modelPosition)
                // 记录触摸位置，用于决定弹窗方向
                tvOption.setOnTouchListener { _, event ->
                    currentIndex = event.rawY.toInt()
                    // Returning false lets the click still fire after the Y position is stored.
                    false
                }
                tvOption.setOnClickListener {
                    this@optionTitleII.showChoosePop(tvOption, drop, position, modelPosition == 1)
                }
            }
            onCreate {
                // In the paged layout the rows start invisible until the listener below evens out
                // their heights.
                itemView.alpha = if (isLogicLayout()) 0f else 1f
            }
        }.models = listOf(0, 1)

        if (isLogicLayout()) {
            val manager = rvTitle.layoutManager as LinearLayoutManager
            val startTime = System.currentTimeMillis()
            rvTitle.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Until both rows are laid out and 500 ms have passed, the listener stays
                    // attached and waits for a later layout pass.
                    val child0 = manager.findViewByPosition(0) ?: return
                    val child1 = manager.findViewByPosition(1) ?: return

                    if (System.currentTimeMillis() - startTime < 500) return
                    rvTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Example: rows 120 px and 180 px tall both get a minimum height of 180 px,
                    // and only then are they made visible.
                    val maxHeight = maxOf(child0.measuredHeight, child1.measuredHeight)
                    child0.minimumHeight = maxHeight
                    child1.minimumHeight = maxHeight
                    child0.alpha = 1f
                    child1.alpha = 1f
                }
            })
        }
    }

    private fun StandardGSYVideoPlayer.player(index: Int, video: VideoModel?) {
        // A row without a video hides the player and skips setup.
        isVisible = video != null
        if (video == null) return

        // Touch gestures are off, nothing is cached while playing, and fullscreen is locked to
        // landscape. The play tag and position come from the question index.
        val config = GSYVideoOptionBuilder().setIsTouchWiget(false).setUrl(video.videoAddress)
            .setVideoTitle(video.name)
            .setCacheWithPlay(false)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setPlayTag("videoItem")
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setPlayPosition(index)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    // Leaving fullscreen hides the back button again, matching the inline state
                    // set below.
                    this@player.backButton.visibility = View.GONE
                }
            })
        config.build(this)

        titleTextView.visibility = View.GONE //隐藏标题
        backButton.visibility = View.GONE //隐藏返回键

        // 全屏按钮点击事件
        fullscreenButton.setOnClickListener {
            startFullscreen(this@player)
        }
    }

    fun startFullscreen(player: StandardGSYVideoPlayer) {
        // Both flags ask the player to hide the action bar and the status bar in fullscreen.
        player.startWindowFullscreen(this, true, true)
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(false)
    }

    override fun onBackPressed() {
        // A back press first leaves video fullscreen. Otherwise it closes the screen only in
        // read-only mode and does nothing while the sheet is being answered.
        if (GSYVideoManager.backFromWindowFull(this)) return
        if (answerMode == 2) super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the matching binding already assigned; see the note on the binding fields.
        val view = if (isLogicLayout()) logicBind.root else bind.root
        setContentView(view)
        // The view model is created with answerId after the content view is set.
        viewModel = createViewModel(AnswerVM(answerId))
        if (answerMode == 2) initBack()
        setTitleText(titleText)
        if (answerMode == 2) {
            bind.endAnswerButton.isEnabled = false
            bind.submitButton.isEnabled = false
        }
    }

    private fun setupLayout(
        player: CardView?,
        container: LinearLayout,
        viewMask: AppCompatImageView?
    ) {
        if (!isLogicLayout()) return

        // updateLayoutParams casts to FrameLayout.LayoutParams, so the card must sit inside a
        // FrameLayout.
        player?.updateLayoutParams<FrameLayout.LayoutParams> { topMargin = dpToPx(16) }
        viewMask?.apply {
            isVisible = true  // 遮罩容器可见
            // The mask, when given, is made visible and one screen height tall.
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenHeight)
        }
    }

    // 将已作答内容回填到题目模型
    @SuppressLint("SuspiciousIndentation")
    fun applyAnswerToModel(model: QuestionModel?) {
        model ?: return

        val answer = model.answer

        when (model.questionType) {
            // Pick-one types store the index of the option whose id equals the answer. With
            // duplicate ids the last match wins, and with no match curPosition is left unchanged.
            140, 150 -> {
                val options = model.optionList ?: return
                options.forEachIndexed { optionIndex, option ->
                    if (answer == option.id) model.curPosition = optionIndex
                }
            }

            300, 310 -> {
                // Fill-in types copy the saved text, or an empty string when there is none.
                model.editTextInput = answer ?: ""
            }

            // Cascading types match the top level by id and deeper levels by "ancestor,id",
            // checking the whole chain. Example: answer "a,b" checks the second-level option with
            // ancestor a and id b, plus its parent.
            130, 200 -> {
                val options = model.optionList
                options?.forEach { option ->
                    if (option.id == answer) {
                        option.checked = true
                    } else {
                        val options2 = option.optionList
                        options2?.forEach { option2 ->
                            if ("${option2.ancestor},${option2.id}" == answer) {
                                option.checked = true
                                option2.checked = true
                            } else {
                                val options3 = option2.optionList
                                options3?.forEach { option3 ->
                                    if ("${option3.ancestor},${option3.id}" == answer) {
                                        option.checked = true
                                        option2.checked = true
                                        option3.checked = true
                                    }
                                }
                            }
                        }
                    }
                }

            }

            else -> {
                // Other types split the answer on commas; for example, "x,y" checks options x and
                // y. Splitting a non-null string always yields at least one entry, so
                // checkboxAnswer is used only when answer is null.
                val partAnswerId = answer?.split(",")
                val answers = if (!partAnswerId.isNullOrEmpty()) partAnswerId else model.checkboxAnswer
                answers?.forEach { optionId ->
                    model.optionList?.forEach { option ->
                        if (option.id == optionId) {
                            option.checked = true
                        }
                    }
                }
            }
        }
    }

    fun updateProgress() {
        // Only required questions count toward the bar.
        val choose = answerModel?.questionList?.count { it.required == 1 && it.isChooseAnswer() }
            ?: 0
        val count = answerModel?.requiredCount?.toFloat() ?: 0f
        // Example: 3 of 8 required answered gives 37.5, truncated to 37. A zero required count
        // gives 0 instead of dividing.
        val progress = if (count == 0f) 0 else ((choose / count) * 100).toInt()
        // The paged branch reads the current banner page's question with get, which throws if that
        // index is outside the list.
        if (isLogicLayout()) {
            // 获取当前题目
            val model = answerModel?.questionList?.get(logicBind.banner.currentItem)

            // 更新进度条
            logicBind.progressBar.progress = progress
            // 最后一题已作答或非必填时进度为100
            if (model?.last == true && (model.isChooseAnswer() || model.required != 1)) {
                // On the last page, an answered or optional question shows a full bar whatever the
                // count says.
                logicBind.progressBar.progress = 100
            }
            //根据当前题目id获取position
            val currentPosition: Int = positionById[model?.id ?: ""] ?: 0
            // 赋值按钮上显示的文字
            logicBind.nextQuestionButton.text =
                if (currentPosition == 0) getString(R.string.submit_questionnaire) else getString(R.string.next_question)
        } else {
            // The list layout also saves the whole sheet on every change.
            bind.progressBar.progress = progress
            answerModel?.saveIllogicalTest(answerId)
        }
    }

    @Deprecated("使用setTitleHtml()代替")
    fun setQuestionTitle(view: TextView, position: Int, htmlString: String, value: Int) {
        // replaceSpan swaps the whole string for its rendered HTML. Here the star and number are
        // appended after the title.
        val parsedSpannableString =
            htmlString.replaceSpan(htmlString) { HtmlTextHelper.renderHtml(view, htmlString) }
        val spannableStringBuilder = SpannableStringBuilder().append(parsedSpannableString)
        if (value == 1) {
            val requirementColor = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_fa533d))
            // Kotlin evaluates arguments left to right, so start is the length before "*" is
            // appended and end is the length after. The span therefore covers only the star.
            spannableStringBuilder.setSpan(
                requirementColor,
                spannableStringBuilder.length,
                spannableStringBuilder.append("*").length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        spannableStringBuilder.append("${position + 1}.")
        view.text = spannableStringBuilder
        val lineSpacingExtra = 2.2f
        view.setLineSpacing(lineSpacingExtra, 1.1f)
    }

    /**
     * 设置带标题编号和特殊样式（如必填标记）的题目文本
     * @param view 要显示标题的 TextView
     * @param title 原始 HTML 标题文本
     * @param position 题目索引（从 0 开始）
     * @param type 题目类型文字，显示在括号中
     * @param value 是否必填，值为 1 时会添加红色星号
     */
    private fun setTitleWithNumber(view: TextView, title: String?, position: Int, type: String, value: Int) {
        // An empty title leaves the view unchanged, so a recycled view keeps its previous text.
        if (title.isNullOrEmpty()) return // 如果 title 为 null 或为空，直接返回，不设置展示内容

        val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()

        if (value == 1) {
            val colorAccent = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_f43146))
            spannableStringBuilder.setSpan(
                colorAccent,
                spannableStringBuilder.length,
                spannableStringBuilder.append("*").length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Example: position 0, required, type "填空题" gives "*1. (填空题) " followed by the HTML title.
        // The star gets the first color and the bracketed type the second.
        spannableStringBuilder.append("${position + 1}.")

        val colorPrimary = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff6905))
        spannableStringBuilder.setSpan(
            colorPrimary,
            spannableStringBuilder.length,
            spannableStringBuilder.append(" ($type) ").length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val htmlContent = HtmlTextHelper.renderHtml(view, title)
        spannableStringBuilder.append(htmlContent)
        view.text = spannableStringBuilder
    }

    /**
     * An index above 2 throws.
     */
    private fun pageTitle(position: Int): String = pages[position]

    fun RecyclerView.scrollListener() {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag on the list clears focus from the list and any focused child,
                // such as a fill-in field.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) this@scrollListener.clearFocus()
            }
        })
    }

}
