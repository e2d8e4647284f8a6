/*
 * Hosts a three-tab pager of MyRatingFragment pages and a shared two-column category filter, and
 * talks to its view model in one direction by sending intents while render reacts to each state it
 * gets back. On create it builds the tabs, pager and listeners and then requests the initial data.
 * Category states go to every page and to the filter popup, but a filter choice applies only to
 * the visible page. Each resume first checks locally cached tests, and a cached test with
 * timingType 1 opens a continue-or-submit dialog. Otherwise the screen asks the view model for
 * unfinished tests, whose answers either relaunch an answer screen (posting the answer on the
 * application-scoped event bus) or are submitted.
 */
package com.prinelio.learning.ui.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.ActivityMyRatingBinding
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.QuestionModel
import com.prinelio.learning.model.TestAnswerParam
import com.prinelio.learning.model.UnFinishTestModel
import com.prinelio.learning.model.clearIllogicalByEventId
import com.prinelio.learning.model.getChooseAnswer
import com.prinelio.learning.model.getIllogicalTest
import com.prinelio.learning.popup.fliter.MultiMenuPopWindow
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.wosika.kale.base.BaseActivity
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.time.dpToPx
import app.event.AppEvent
import menu.MenuItem2
import razerdp.basepopup.BasePopupWindow
import event.MyRatingState
import app.learning.event.MyRatingIntent

class MyRatingActivity : BaseActivity<MyRatingState, MyRatingIntent>() {
    /**
     * Created on first access and passed through createViewModel, and the result is the instance
     * that receives every sendIntent from this screen.
     */
    override val viewModel: MyRatingVM by lazy {
        val vm = MyRatingVM()
        createViewModel(vm)
    }

    /**
     * First touched by setContentView in onCreate, so every later bind access refers to the view
     * tree that is on screen.
     */
    private val bind by lazy {
        ActivityMyRatingBinding.inflate(layoutInflater)
    }

    /**
     * Categories received in render, and its emptiness decides whether tapping the filter text
     * opens the popup or requests the data again.
     */
    private val selectedItems: MutableList<MenuItem2> = mutableListOf()

    /**
     * Each list holds one entry per popup column, so index 0 styles the left column and index 1
     * the right, with equal weights giving equal widths.
     */
    private val filterPopup: MultiMenuPopWindow by lazy {
        MultiMenuPopWindow(this).apply {
            filledBackgrounds = listOf(R.color.white, R.color.color_f4f4f4)
            emptyBackgrounds = listOf(R.color.white, R.color.color_f4f4f4)
            weights = listOf(1, 1)
            labelShownWhenSelected = listOf(false, false)
            selectedRowColors = listOf(R.color.color_f4f4f4, R.color.transparent)
            unselectedRowColors = listOf(R.color.transparent, R.color.transparent)
            setHeight(dpToPx(280))
        }
    }

    /**
     * The list index equals the page type and the tab position, and the pager adapter hands out
     * these same instances, so calls made through this list reach the pages on screen.
     */
    private val fragments by lazy {
        listOf(
            createFragment(0),
            createFragment(1),
            createFragment(2),
        )
    }

    override fun render(viewState: MyRatingState) {
        when (viewState) {
            is MyRatingState.KCPCategory -> {
                // 分类数据下发给各分页
                fragments.forEach { fragment ->
                    fragment.addCategories(viewState.kcpCategories ?: emptyList())
                }
                // and to this screen's own filter, which the filter text opens
                selectedItems.addAll(viewState.kcpCategories ?: emptyList())
                // The popup is rebound with the whole accumulated list each time this state
                // arrives.
                filterPopup.bindData(selectedItems)
            }

            is MyRatingState.RatingList -> {
            }

            is MyRatingState.RecommendRatingList -> {
            }

            is MyRatingState.SubmitVS -> {
                // 删除缓存的测评
                clearIllogicalByEventId(viewState.eventId)
                // 展示测评结果
                if (viewState.test?.reportFlag == true) {
                    // Reached only when reportFlag is true, and `== true` is false for a null
                    // test, so the `!!` below cannot hit null.
                    AnswerResultActivity.start(
                        this,
                        viewState.eventId,
                        viewState.test!!.myEventId,
                        entranceType = 1,
                    )
                }
            }

            is MyRatingState.UnFinishTests -> {
                // 展示未完成的测评
                val unfinishedTestList = viewState.unfinishedTests
                // Only the first entry gets a dialog, and a null or empty list shows nothing.
                if (!unfinishedTestList.isNullOrEmpty()) {
                    showUnfinishedTestDialog(unfinishedTestList[0])
                }
            }

            is MyRatingState.StartWritingContinue -> {
                if (viewState.continuance) {
                    val answer = viewState.answerModel
                    // The event id comes from the first cached question and falls back to an empty
                    // string when the answer or its question list is null.
                    val eventId = answer?.questionList?.get(0)?.eventId ?: ""
                    AnswerLogicActivity.start(
                        this,
                        eventId,
                        "问卷填写",
                        0,
                        answer?.timeLeft ?: 0,
                        answer?.timingType ?: 0,
                        1,
                        true,
                        0
                    )
                    // 记录当前测试
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                        AppEvent.AnswerEvent::class.java.name,
                        AppEvent.AnswerEvent(answer),
                        50
                    )
                } else {
                    // 放弃答题，直接上报服务器
                    val unFinishTest = viewState.unFinishTestModel
                    // A null answer or question list makes this null, and submitUnfinishedTest
                    // then sends nothing.
                    val question = viewState.answerModel?.questionList?.get(0)
                    submitUnfinishedTest(unFinishTest, question)
                }
            }

            is MyRatingState.DeleteTestSuccess -> {

            }

            is MyRatingState.StartWriting -> {
            }

            else -> {}
        }
    }

    // 检查有无非逻辑测试
    private fun checkIllogicalTest() {
        // At most one dialog appears per resume because the loop returns at the first test with
        // timingType 1; if the cache holds tests but none has timingType 1, no unfinished-test
        // request is sent.
        if (getIllogicalTest().isNotEmpty()) {
            getIllogicalTest().forEach {
                if (it.timingType == 1) {
                    showIllogicalTestDialog(it)
                    return
                }
            }
        } else {
            // hasResumed is still false on the first resume, because onResume sets it only after
            // this call.
            viewModel.sendIntent(MyRatingIntent.UnfinishedEvent(hasResumed))
        }
    }

    // 构造分页
    private fun createFragment(type: Int) = MyRatingFragment().apply {
        // Types 0, 1 and 2 match the tab labels added in initTab in the same order.
        setType(type)
    }

    // 注册事件
    private fun initListeners() {
        bind.testText.setOnClickListener {
            // An empty list means no categories have arrived yet, so the tap retries the initial
            // request instead of opening an empty popup.
            if (selectedItems.isEmpty()) {
                viewModel.sendIntent(MyRatingIntent.InitialIntent)
            } else {
                showFilterPopup()
            }

        }

        filterPopup.setOnPopupWindowShowListener {
            // The arrow turns to 180° while the popup is open and back to 0 on dismiss.
            bind.arrowImage.animate().rotation(180f)
        }

        filterPopup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                bind.arrowImage.animate().rotation(0f)
            }
        })

        filterPopup.setOnSelectListener { s ->
            bind.testText.text = if (s[1]?.id?.isEmpty() == false) {
                s[1]?.name
            } else {
                s[0]?.name
            }
            // currentItem indexes fragments directly, which works because the adapter returns
            // fragments[position].
            fragments[bind.ratingPager.currentItem].applyFilter(
                s[0]?.id,
                s[1]?.id
            )
        }
    }

    // 初始化分页
    private fun initViewPager() {
        bind.ratingPager.apply {
            disableOverScroll()
            // Every tab's fragment is attached up front: the categories are handed to all three (addCategories builds each one's popup).
            offscreenPageLimit = 2
            bindActivityAdapter(
                this@MyRatingActivity,
                onCreateFragment = { position -> fragments[position] },
                onGetItemCount = { fragments.size })
        }
    }

    // 展示筛选框
    private fun showFilterPopup() {
        val location = IntArray(2)
        // This is the anchor's top in window coordinates, so the mask starts at its bottom edge;
        // for example, a top of 200 and a height of 48 put the mask at 248.
        bind.testLayout.getLocationInWindow(location)
        filterPopup.setMaskOffsetY(location[1] + bind.testLayout.height)
        filterPopup.showPopupWindow(bind.testLayout)
    }

    /**
     * Set after the first onResume check and never reset, so it is true on every later resume.
     */
    private var hasResumed: Boolean = false
    override fun onResume() {
        super.onResume()
        checkIllogicalTest()
        hasResumed = true
    }

    // 展示未完成的测评弹窗
    private fun showUnfinishedTestDialog(unFinishTest: UnFinishTestModel) {
        // Back press and outside taps are disabled so the user must pick one button; only the
        // confirm path dismisses the dialog itself.
        val dialog = YesOrNoDialog(this)
        dialog.apply {
            message = "您尚有问卷未完成填写，提交问卷将扣除一次答题机会，是否继续填写？"
            titleVisible = true
            closeVisible = false
            title = "问卷填写"
            confirmText = "继续答题"
            cancelText = "提交问卷"
            setBackPressEnable(false)
            setOutSideDismiss(false)
            confirmCallback = {
                viewModel.sendIntent(MyRatingIntent.ContinuanceDoTest(true, unFinishTest))
                dialog.dismiss()
            }
            cancelCallback = {
                viewModel.sendIntent(MyRatingIntent.ContinuanceDoTest(false, unFinishTest))
            }
            showPopupWindow()
        }
    }

    private fun showIllogicalTestDialog(answer: AnswerModel) {
        val dialog = YesOrNoDialog(this)
        dialog.apply {
            message = "您尚有问卷未完成填写，提交问卷将扣除一次答题机会，是否继续填写？"
            titleVisible = true
            closeVisible = false
            title = "问卷填写"
            confirmText = "继续答题"
            cancelText = "提交问卷"
            setBackPressEnable(false)
            setOutSideDismiss(false)
            // Continues the cached test in AnswerNoLogicActivity, using the cached event name or
            // the default title, and then posts the same answer on the event bus.
            confirmCallback = {
                val eventId = answer.questionList[0].eventId
                AnswerNoLogicActivity.start(
                    this@MyRatingActivity,
                    eventId,
                    answer.eventName ?: "问卷填写",
                    answerMode = 0,
                    continueQuestions = true,
                    entranceType = answer.entranceType,
                )
                // 记录当前测试
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                    AppEvent.AnswerEvent::class.java.name,
                    AppEvent.AnswerEvent(answer),
                    50
                )
                dialog.dismiss()
            }
            cancelCallback = {
                submitAnswers(answer)
            }
            showPopupWindow()
        }
    }

    /**
     * Submits only answered questions. eventId ends up as the last question's eventId because each
     * loop pass overwrites it; for example, with three questions of which two are answered, two
     * params are sent. An empty question list still sends an intent with an empty eventId and no
     * params.
     */
    private fun submitAnswers(answer: AnswerModel) {
        val ls = answer.questionList
        var eventId = ""
        val questionModelList: MutableList<QuestionModel> = mutableListOf()
        ls.forEach {
            eventId = it.eventId
            val chooseAnswer = it.getChooseAnswer()
            if (chooseAnswer.isNotEmpty()) {
                questionModelList.add(it)
            }
        }
        // getChooseAnswer is evaluated again for each kept question to build its param.
        val testParam = questionModelList.map {
            TestAnswerParam(
                answer = it.getChooseAnswer(),
                myEventId = eventId,
                questionId = it.id,
                questionType = it.questionType,
            )
        }.toList()
        viewModel.sendIntent(MyRatingIntent.SubmitIntent(eventId, 0, testParam))
    }

    // 提交未完成的测评
    private fun submitUnfinishedTest(unFinishTest: UnFinishTestModel, question: QuestionModel?) {
        // A missing question means nothing is submitted for this choice.
        if (question == null) return
        // The intent uses unFinishTest.eventId, while the param's myEventId takes unFinishTest.id,
        // and null values become empty strings.
        viewModel.sendIntent(
            MyRatingIntent.SubmitLogicIntent(
                unFinishTest.eventId ?: "",
                0,
                TestAnswerParam(
                    answer = question.getChooseAnswer(),
                    myEventId = unFinishTest.id ?: "",
                    questionId = question.id,
                    questionType = question.questionType,
                )
            )
        )
    }

    private fun initData() {

    }

    private fun initTab() {
        // The three labels are added in the same order as fragment types 0, 1 and 2, so tab index
        // equals pager position.
        bind.ratingTabLayout.addView(
            TextView(this).apply {
                gravity = Gravity.CENTER
                text = "待测评"
            }
        )
        bind.ratingTabLayout.addView(
            TextView(this).apply {
                gravity = Gravity.CENTER
                text = "已测评"
            }
        )
        bind.ratingTabLayout.addView(
            TextView(this).apply {
                gravity = Gravity.CENTER
                text = "已过期"
            }
        )

        // The delegate links the tab layout and the pager so that selecting a tab and swiping
        // pages stay in step.
        bind.ratingTabLayout.setupViewPager(
            ViewPager2Delegate(bind.ratingPager, bind.ratingTabLayout, false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the init calls, because they reach views through
        // bind.
        setContentView(bind.root)
        setBackButton()
        setTitleRes(R.string.mine_rating)
        initTab()
        initViewPager()
        initListeners()
        initData()
        // The data request is sent last, after the listeners that depend on its result are
        // attached.
        viewModel.sendIntent(MyRatingIntent.InitialIntent)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MyRatingActivity::class.java)
            ActivityLauncher.putExtras(intent)
            // A non-Activity context has no task to launch into, so NEW_TASK is required there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
