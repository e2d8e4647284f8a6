/*
 * Shows one questionnaire's details and routes the user into answering it. The activity sends
 * intents to its view model, and render() draws the states that come back: an error page, the
 * detail content, a jump to an answer screen, or a status-specific failure page. Both buttons
 * first check the login and open the login screen when it fails. Before starting, startAnswering
 * looks for saved progress from getIllogicalTest() for this questionnaire and resumes it instead
 * of asking the view model. A scroll listener fades in the app bar and title as the header scrolls
 * away.
 */
package com.prinelio.learning.ui.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import app.event.AppEvent
import app.learning.event.FeedbackIntent
import app.learning.event.QuestionnaireInfoState
import app.calravex.UserSession
import app.time.HtmlTextHelper
import app.time.dpToPx
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.ActivityQuestionnaireInfoBinding
import com.prinelio.learning.databinding.QuestionnaireFailureBinding
import com.prinelio.learning.model.getIllogicalTest
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import app.profile.startLoginActivityContent
import com.wosika.kale.base.BaseActivity
import org.sufficientlysecure.htmltextview.LocalLinkMovementMethod

class QuestionnaireInfoActivity : BaseActivity<QuestionnaireInfoState, FeedbackIntent>() {

    companion object {
        /**
         * Puts the id and entrance type into the intent under the keys that the lazy fields below
         * read back; entranceType defaults to 0.
         */
        fun start(context: Context, id: String, entranceType: Int = 0) {
            val intent = Intent(context, QuestionnaireInfoActivity::class.java)
            ActivityLauncher.putExtras(intent, "id" to id, "entranceType" to entranceType)
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
            // non-Activity context such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra becomes an empty id rather than null, so the view model is always built with
     * a string.
     */
    private val questionnaireId: String by lazy { intent.getStringExtra("id") ?: "" }
    private val entranceType: Int by lazy { intent.getIntExtra("entranceType", 0) }

    private val binding by lazy { ActivityQuestionnaireInfoBinding.inflate(layoutInflater) }

    /**
     * Lazy, so the first access builds the view model with the intent extras and later accesses
     * reuse it; the extras are read only when that first access happens.
     */
    override val viewModel: QuestionnaireInfoVM by lazy {
        createViewModel(QuestionnaireInfoVM(questionnaireId, entranceType))
    }

    /**
     * The view parameter is unused; only the login state decides between sending Open and showing
     * the login screen.
     */
    private fun onOpenClick(view: View) {
        if (UserSession.isLoggedIn()) {
            viewModel.send(FeedbackIntent.Open)
        } else {
            startLoginActivityContent(this)
        }
    }

    private fun onStartClick(view: View) {
        if (UserSession.isLoggedIn()) {
            // Does nothing until render() has bound a detail model, so a tap before the content
            // loads is ignored.
            val kcpInfo = binding.kcpInfo ?: return
            if (kcpInfo.isLimitTime()) {
                // durationLimit is divided by 60 with integer division, so 150 becomes 2 and
                // anything under 60 becomes 0.
                val time = kcpInfo.durationLimit / 60
                val hint = getString(R.string.limit_time_hint, time)
                val spannableBuilder = SpannableStringBuilder(hint)
                val colorSpan = ForegroundColorSpan(
                    resources.getColor(R.color.color_ff3707)
                )
                // The span starts at a fixed index 5 and covers the digits plus two more
                // characters; for time = 30 it covers indices 5 to 9. This only lines up with the
                // text of limit_time_hint.
                spannableBuilder.setSpan(colorSpan, 5, 5 + time.toString().length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val dialog = YesOrNoDialog(this).apply {
                    title = getString(R.string.start_writing)
                    titleVisible = false
                    cancelText = getString(R.string.close)
                    confirmText = getString(R.string.answer)
                    spannableMessage = spannableBuilder
                    // Confirming starts the answer flow before closing the dialog; cancelling only
                    // closes it.
                    confirmCallback = {
                        startAnswering()
                        dismiss()
                    }
                }
                dialog.showPopupWindow()

            } else {
                startAnswering()
            }
        } else {
            startLoginActivityContent(this)
        }
    }

    // Fades the app bar and title in once the scroll passes the header offset
    private fun onScrollAlpha(
        offset: Int,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // At or above the offset the bar is fully transparent. Past it, the alpha grows one step
        // per pixel and caps at 255. For offset 100 and scrollY 200, the background alpha is 100
        // and the title alpha is 100/255, about 0.39.
        if (offset >= scrollY) {
            binding.appBar.background.alpha = 0
            binding.titleText.alpha = 0F
        } else {
            val alpha = scrollY - offset
            if (alpha < 255) {
                binding.appBar.background.alpha = alpha
                binding.titleText.alpha = alpha.toFloat() / 255F
            } else {
                binding.appBar.background.alpha = 255
                binding.titleText.alpha = 1F
            }
        }
    }

    /**
     * With no saved progress, or none that matches this questionnaire, the view model is asked to
     * start with StartWriting(false).
     */
    private fun startAnswering() {
        val logicTest = getIllogicalTest()
        if (logicTest.isEmpty()) {
            viewModel.send(FeedbackIntent.StartWriting(false))
        } else {
            // Only the first saved model whose eventId equals this questionnaire is resumed. Its
            // first question's eventId is passed on, and the method returns so that the view model
            // is not also asked to start.
            for (model in logicTest) {
                if (model.eventId == questionnaireId) {
                    AnswerNoLogicActivity.start(
                        this,
                        model.questionList[0].eventId,
                        model.eventName ?: "问卷填写",
                        0,
                        continueQuestions = true,
                        entranceType = 0,
                    )
                    // Posts the saved model on the application-scoped event bus under the event's
                    // class name, so the answer screen that was just started can pick it up.
                    val answerEvent = AppEvent.AnswerEvent(model)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(AppEvent.AnswerEvent::class.java.name, answerEvent, 50L)
                    return
                }
            }
            viewModel.send(FeedbackIntent.StartWriting(false))
        }
    }

    private fun setupListeners() {

        // A retry from the state layout sends Dismiss to the view model. The layout is put into
        // its loading state as soon as the listeners are set up.
        binding.stateLayout.onRefresh {
            viewModel.send(FeedbackIntent.Dismiss)
        }.showLoading()

        binding.addRatingText.setOnClickListener {
            onOpenClick(it)
        }
        binding.startWritingText.setOnClickListener { view ->
            onStartClick(view)
        }

        // Scroll distance after which the app bar starts to become visible
        val offset = dpToPx(331) - (dpToPx(85) * 2.42).toInt()
        // The offset is computed once here and captured by the listener, so it is not recomputed
        // on each scroll.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollAlpha(offset,view, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    override fun render(state: QuestionnaireInfoState) {
        when (state) {
            is QuestionnaireInfoState.Begin -> {
                binding.bottomLayout.visibility = View.GONE
                binding.stateLayout.showError()
            }

            is QuestionnaireInfoState.QuestionnaireInfo -> {
                binding.stateLayout.showContent()
                // Binding kcpInfo here is what lets onStartClick proceed, since it returns early
                // while kcpInfo is null.
                binding.kcpInfo = state.kcpInfoModel
                val content = HtmlTextHelper.renderHtmlWithClickHandler(
                    binding.contentText,
                    state.kcpInfoModel?.introduction ?: ""
                )
                binding.contentText.text = content
                binding.contentText.movementMethod = LocalLinkMovementMethod.getInstance()
                // A null count becomes an empty string, so the span below has zero length and
                // nothing is coloured.
                val questionNum = state.kcpInfoModel?.questionNum ?: ""
                val spannableString = getString(R.string.total_title, questionNum)
                val spannableBuilder = SpannableStringBuilder(spannableString)
                val span = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff3707))
                // The colour span begins at a fixed index 4 of the total_title text and covers
                // exactly the characters of questionNum.
                spannableBuilder.setSpan(
                    span,
                    4,
                    4 + questionNum.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.questionNumText.text = spannableBuilder

                // A limited questionnaire shows its duration limit in minutes, coloured. Any other
                // questionnaire shows planTime through plan_time instead, and planTime may be null
                // there.
                val spanTime = if (state.kcpInfoModel?.isLimitTime() == true) {
                    val spanBuilder = SpannableStringBuilder().apply {
                        append("，")
                        append(getString(R.string.limited))
                        append(getString(R.string.usage_time))
                        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@QuestionnaireInfoActivity, R.color.color_ff3707))
                        var length = this.length
                        // The !! holds because this branch needs isLimitTime() == true, which
                        // implies kcpInfo is non-null.
                        this.append((state.kcpInfoModel!!.durationLimit/60).toString())
                        // INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the start of
                        // the span, but not to the minute text appended right after it.
                        this.setSpan(colorSpan, length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(getString(R.string.minute))
                    }
                    // The cast gives both branches the common type CharSequence, so either one can
                    // be assigned to the TextView.
                    SpannedString(spanBuilder) as CharSequence
                } else {
                    "，" + getString(R.string.plan_time,state.kcpInfoModel?.planTime)
                }
                binding.usageTimeText.text = spanTime

                // Resets the fade, because the scroll listener only changes these values when a
                // scroll event arrives.
                binding.appBar.background.alpha = 0
                binding.titleText.alpha = 0F
                binding.bottomLayout.visibility = View.VISIBLE
            }

            is QuestionnaireInfoState.StartWriting -> {
               // logicFlag 1 selects the logic answer flow. It either resumes with the remaining
               // time and timing type or opens the description screen first. Any other value,
               // including a null model, opens the no-logic answer screen.
               if(state.answerModel?.logicFlag == 1) {
                   if (state.continueQuestions) {
                       AnswerLogicActivity.start(
                           this,
                           state.answerModel.eventId ?: "",
                           state.answerModel.eventName ?: "",
                           0,
                           state.answerModel.timeLeft ?: 0,
                           state.answerModel.timingType ?: 0,
                           answerMode = 1,
                           continueQuestions = true,
                           entranceType = entranceType
                       )
                   } else {
                       AnswerDescriptionActivity.start(this, questionnaireId, false, entranceType = entranceType)
                   }
                   // Both branches post the answer model after navigating, so the screen that was
                   // opened receives it.
                   val answerEvent = AppEvent.AnswerEvent(state.answerModel)
                   ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                       .postEvent(AppEvent.AnswerEvent::class.java.name, answerEvent, 50L)
               }else{
                   AnswerNoLogicActivity.start(this, questionnaireId, state.answerModel?.eventName?: "问卷填写", 0, continueQuestions = state.continueQuestions,entranceType = entranceType)
                   val answerEvent = AppEvent.AnswerEvent(state.answerModel)
                   ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                       .postEvent(AppEvent.AnswerEvent::class.java.name, answerEvent, 50L)
               }
            }

            is QuestionnaireInfoState.KCPStatus -> {
                setTitleText(state.kcpStatusModel?.eventName ?: "问卷详情")
                // The failure layout and its callback are set before showError, so the error page
                // is drawn from this status.
                binding.stateLayout.errorLayout = R.layout.questionnaire_failure
                binding.stateLayout.onError {
                    val errorBinding = QuestionnaireFailureBinding.bind(this)
                    // Only status 2 selects the questionnaire_failure image and the first message.
                    // A null model, a null status or any other value selects the removal image and
                    // message.
                    val success = state.kcpStatusModel != null && state.kcpStatusModel.status != null && state.kcpStatusModel.status == 2
                    errorBinding.iv.setImageResource(
                        if (success) {
                            R.drawable.questionnaire_failure
                        } else R.drawable.questionnaire_removal
                    )
                    errorBinding.tv.text = if (success) {
                        "该问卷已失效"
                    } else "该问卷已下架"
                }
                binding.stateLayout.showError()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before setupListeners, because the listeners are attached to
        // views inside binding.root.
        setContentView(binding.root)
        setBackButton()
        setTitleText("问卷详情")
        setupListeners()
    }
}
