/*
 * Shows a test's introduction before answering: the event explanation HTML goes into a WebView and
 * its videos into a RecyclerView of GSY players, while a coroutine counts seconds up from zero.
 * The view model, built in onCreate from the intent's id, pushes WritingState values into render,
 * whose StartWriting case stores the AnswerModel and starts the timer and both time labels. The
 * start button passes the elapsed seconds and model fields to AnswerLogicActivity. The end button
 * (timed tests only) or an expired countdown sends the last question's answer as a
 * SubmitLogicIntent. The resulting SubmitVS closes the screen, and opens the result page only
 * after a timeout.
 */
package com.prinelio.learning.ui.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.ActivityAnswerDescriptionBinding
import com.prinelio.learning.databinding.ItemVideoBinding
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.QuestionModel
import com.prinelio.learning.model.TestAnswerParam
import com.prinelio.learning.model.TestDescriptionModel
import com.prinelio.learning.model.VideoModel
import com.prinelio.learning.model.getChooseAnswer
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.wosika.kale.base.BaseActivity
import app.event.AppEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common2.DateUtils
import app.common2.ActivityLauncher.putExtras as fillExtras
import app.common2.setTitleText
import app.learning.event.LogicIntent
import app.learning.event.WritingState

@StabilityInferred(parameters = 0)
class AnswerDescriptionActivity : BaseActivity<WritingState, LogicIntent>() {

    private val binding by lazy { ActivityAnswerDescriptionBinding.inflate(layoutInflater) }
    /**
     * Null until render gets StartWriting; the buttons, timer and submit all read it with
     * null-safe fallbacks.
     */
    private var answerModel: AnswerModel? = null
    override lateinit var viewModel: AnswerDescriptionVM
    /**
     * Empty string when launched without the id extra; the same id goes to the view model,
     * AnswerLogicActivity, the submit intent and the result page.
     */
    private val eventId by lazy {
        intent.getStringExtra(("id")) ?: ""
    }
    private val continueQuestions by lazy {
        intent.getBooleanExtra(("continueQuestions"), false)
    }
    /**
     * Defaults to 0 and is only forwarded to the next screens.
     */
    private val entranceType by lazy {
        intent.getIntExtra(("entranceType"), 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The view model is keyed by eventId, so the lazy intent read happens here, before the
        // click listeners are bound.
        viewModel = createViewModel(AnswerDescriptionVM(eventId))
        // With the title-bar back icon hidden and onBackPressed below, the screen is left through
        // the two buttons or a finishing state.
        binding.titleLayout.backIcon.visibility = View.GONE
        bindClickListeners()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Frees every player the video list created once the screen is gone.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(false)
    }

    private fun bindClickListeners() {
        binding.startAnswerButton.setOnClickListener {
            // Hands over the seconds counted so far as time, plus the remaining time and timing
            // type from the loaded model (0 when none is loaded yet) and the fixed value 1, then
            // finishes this screen.
            AnswerLogicActivity.start(
                this,
                eventId,
                answerModel?.eventName ?: "\u95ee\u5377\u586b\u5199",
                time,
                answerModel?.timeLeft ?: 0,
                answerModel?.timingType ?: 0,
                1,
                continueQuestions,
                entranceType
            )
            // Shares the same AnswerModel through the application-wide event bus, keyed by the
            // event class name.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(AppEvent.AnswerEvent::class.java.name, AppEvent.AnswerEvent(answerModel), 50L)
            finish()
        }
        binding.endAnswerButton.setOnClickListener {
            // The dialog hint depends on timingType: 0 gets one string and every other value the
            // other.
            val hint = if (answerModel?.timingType == 0) {
                getString(R.string.dont_required_questions_and_timing_hint)
            } else {
                getString(R.string.dont_required_questions_and_untimed_hint)
            }
            YesOrNoDialog(this@AnswerDescriptionActivity).apply {
                message = hint
                title = this@AnswerDescriptionActivity.getString(R.string.end_writing)
                titleVisible = false
                closeVisible = false
                confirmText = this@AnswerDescriptionActivity.getString(R.string.end_answer)
                cancelText = this@AnswerDescriptionActivity.getString(R.string.continue_answer)
                // Confirm closes the dialog, then an untimed test (timingType 0) just closes this
                // screen, while a timed one submits the last question with check 1. The last
                // question is null when the model or its list is null, and then nothing is
                // submitted.
                confirmCallback = {
                    dismiss()
                    val questionData =
                        answerModel?.questionList?.get((answerModel?.questionList?.size ?: 1) - 1)
                    if (answerModel?.timingType == 0) {
                        this@AnswerDescriptionActivity.finish()
                    } else {
                        submitQuestionAnswer(questionData, 1)
                    }
                }
                showPopupWindow()
            }
        }
    }

    private fun setupVideoList(rv: RecyclerView, it: TestDescriptionModel?) {
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = false
        // Each VideoModel gets item_video and its player is configured on every bind, using the
        // adapter's model position as the play position.
        rv.linear().setup {
            addType<VideoModel>(R.layout.item_video)
            onBind {
                val videoBinding = getBinding<ItemVideoBinding>()
                setupVideoPlayer(
                    videoBinding.video,
                    modelPosition,
                    getModel<VideoModel>()
                )
            }
        }.models =
            it?.videoList

    }

    private fun setupVideoPlayer(player: StandardGSYVideoPlayer, position: Int, item: VideoModel) {
        // Touch gestures on the player are off, playback is not cached, and landscape is locked in
        // fullscreen; the tag with the item position lets GSYVideoManager tell the list's players
        // apart.
        val options = GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setUrl(item.videoAddress)
            .setVideoTitle(item.name)
            .setCacheWithPlay(false)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setPlayTag("videoItem")
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setPlayPosition(position)
            .setVideoAllCallBack(object : GSYSampleCallBack() {

                override fun onEnterFullscreen(url: String, vararg objects: Any) {
                    super.onEnterFullscreen(url, *objects)
                    // In fullscreen the visible player is currentPlayer, not the list item, so the
                    // title is set there from the first extra argument; a non-String value there
                    // would throw a ClassCastException.
                    val gsyVideoPlayer = player.currentPlayer
                    (gsyVideoPlayer.titleTextView).text = objects[0] as String

                }

                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                }
            })
        options.build(player)

        player.titleTextView.visibility = View.GONE //隐藏标题
        player.backButton.visibility = View.GONE//隐藏返回键

        //增加全屏按钮点击事件，监听点击
        player.fullscreenButton.setOnClickListener {
            // The fullscreen button is routed to startFullscreen, which opens the window
            // fullscreen on this activity.
            startFullscreen(player)
        }
    }

    override fun render(viewState: WritingState) {
        when (viewState) {
            is WritingState.Error -> {
                binding.stateLayout.showError()
            }
            is WritingState.StartWriting -> {
                binding.stateLayout.showContent()
                // Stored first, since the countdown and the button listeners read answerModel.
                answerModel = viewState.answerModel
                setTitleText(answerModel?.eventName ?: "")
                // Missing values fall back to 0 for both, which gives an untimed count-up with a
                // hidden end time.
                startCountdown(viewState.answerModel?.timeLeft ?: 0, viewState.answerModel?.timingType ?: 0)
                // The WebView is configured and loaded only for a non-empty explanation.
                viewState.answerModel?.eventExplain?.let {
                    if (it.isNotEmpty()) {
                        loadExplainHtml(it)
                    }
                }
                // The explanation is wrapped with the videos only to hand them to setupVideoList,
                // which reads just videoList.
                setupVideoList(
                    binding.videoList,
                    TestDescriptionModel(
                        viewState.answerModel?.eventExplain ?: "",
                        viewState.answerModel?.videos

                    )
                )
            }
            is WritingState.SubmitVS -> {
                // Only a submit triggered by the expired countdown opens the result page; a submit
                // from the end button just closes the screen.
                if (isTimeUp) {
                    AnswerResultActivity.start(
                        this,
                        eventId,
                        viewState.test?.myEventId ?: "",
                        entranceType
                    )
                }
                finish()
            }
            is WritingState.Idle -> {
                finish()
            }
        }
    }

    private fun loadExplainHtml(intro: String?) {
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.webView.isNestedScrollingEnabled = false
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = WebViewClient()
        // The WebView background is made fully transparent so the layout behind it shows through.
        binding.webView.setBackgroundColor(0)
        binding.webView.background.alpha = 0

        val invokeHtml = wrapHtml(intro ?: "")
        // Loaded as an inline string with no base URL and no history URL.
        binding.webView.loadDataWithBaseURL(null, invokeHtml, "text/html", "utf-8", null)

    }

    /**
     * Set only by the countdown when a timed test runs out; render reads it when SubmitVS arrives.
     */
    var isTimeUp = false
    /**
     * Whole seconds elapsed, incremented after each one-second delay, and passed on as time when
     * answering starts.
     */
    var time = 0

    @SuppressLint("SetTextI18n")
    private fun startCountdown(timeLeft: Int, timingType: Int) {
        // The end label shows the slash string and the total time left; for untimed tests it keeps
        // its space but is hidden.
        binding.endTimeView.text = getString(R.string.slash) + "   " + DateUtils.formatMinuteSecond(
            timeLeft.toLong())
        if (timingType == 0) {
            binding.endTimeView.visibility = View.INVISIBLE
        }

        launch {
            // Untimed tests count up for at most one week (in seconds)
            val maxTimeLeft = if (timingType == 1) {
                // Timed tests run one extra pass so the last pass has i equal to timeLeft: for
                // timeLeft 3 the loop shows 0 to 3 and submits after the fourth second, when time
                // is 4.
                timeLeft + 1
            } else {
                604800
            }
            for (i in 0 until maxTimeLeft) {
                // The label shows i before the wait, so after the first tick it trails time by
                // one.
                binding.startTimeView.text = DateUtils.formatMinuteSecond(i.toLong())
                delay(1000)
                time++
                if (timingType == 1 && i == timeLeft) {
                    isTimeUp = true
                    submitQuestionAnswer(
                        answerModel?.questionList?.get((answerModel?.questionList?.size ?: 1) - 1),
                        0
                    )
                }

            }
        }
    }

    private fun submitQuestionAnswer(q: QuestionModel?, check: Int) {
        // A null question sends nothing, so no SubmitVS follows from this call.
        q?.let { question ->
            val answer = question.getChooseAnswer()
            val testAnswerParam =
                TestAnswerParam(
                    answer,
                    answerModel?.myEventId ?: "",
                    questionId = question.id,
                    questionType = question.questionType
                )
            // The second argument is always 0 here; only check differs between the two callers.
            viewModel.dispatch(LogicIntent.SubmitLogicIntent(eventId, 0, check, testAnswerParam))
        }
    }

    private fun startFullscreen(player: StandardGSYVideoPlayer) {
        // 启动全屏
        player.startWindowFullscreen(this, true, true)
    }

    override fun onBackPressed() {
        // super is not called, so the back key never closes this screen; it only goes to
        // GSYVideoManager.backFromWindowFull.
        GSYVideoManager.backFromWindowFull(this)
    }
    /**
     * Adds a viewport that fits the device width and disables zoom. It also scales images to at
     * most the page width and sets zero margins on all elements.
     */
    private fun wrapHtml(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>" +
                    "{text-align:center;}{font-size:16px;}{color:#333333;}img{max-width: 100%; width:auto; height:auto;}*{margin:0px;}" +
                    "</style></head><body>"
        return "$head$bodyHTML</body></html>"
    }
    companion object {
        fun start(
            context: Context?,
            id: String,
            continueQuestions: Boolean = false,
            entranceType: Int
        ) {
            // A null context starts nothing. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK,
            // which Android requires when starting an activity from outside an activity.
            context?.run {
                val intent = Intent(this, AnswerDescriptionActivity::class.java)
                intent.fillExtras(
                    "id" to id,
                    "continueQuestions" to continueQuestions,
                    "entranceType" to entranceType
                )
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }
    }
}
