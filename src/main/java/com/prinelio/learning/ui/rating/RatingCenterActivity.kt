/*
 * Shows a paged two-column grid of rating items, filtered by a two-level category menu, and
 * handles questionnaires left unfinished. User actions go to the view model as PracticeIntent
 * values through dispatch, and render receives RatingUiState values back and updates the list, the
 * menu or a dialog. Each resume first checks locally stored tests from getIllogicalTest; only when
 * none exist does it ask the view model for unfinished tests. The selected categoryId and secondId
 * are shared state read by every refresh and load-more request, and resuming a test starts an
 * answer screen and then posts the stored answer model on an application-scoped event bus.
 */
package com.prinelio.learning.ui.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.event.AppEvent
import app.learning.event.PracticeIntent
import app.learning.event.RatingUiState
import app.time.dpToPx
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityRatingCenterBinding
import com.prinelio.learning.databinding.ItemRatingBinding
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.KCPCenterModel
import com.prinelio.learning.model.QuestionModel
import com.prinelio.learning.model.TestAnswerParam
import com.prinelio.learning.model.UnFinishTestModel
import com.prinelio.learning.model.clearIllogicalByEventId
import com.prinelio.learning.model.getChooseAnswer
import com.prinelio.learning.model.getIllogicalTest
import com.prinelio.learning.popup.fliter.MultiMenuPopWindow
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.google.gson.Gson
import com.wosika.kale.base.BaseActivity
import com.drake.brv.annotaion.DividerOrientation
import razerdp.basepopup.BasePopupWindow
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import menu.MenuItem2
import logging.Logger

class RatingCenterActivity : BaseActivity<RatingUiState, PracticeIntent>() {

    /**
     * Created lazily on first use; the viewModel override exposes this same instance to
     * BaseActivity, so dispatch and render go through it.
     */
    private val ratingViewModel: RatingVM by lazy { ViewModelProvider(this).get(RatingVM::class.java) }
    override val viewModel: RatingVM get() = ratingViewModel

    private val bind: ActivityRatingCenterBinding by lazy {
        ActivityRatingCenterBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Stays empty until a KCPCategory state arrives; while empty, a tap on courseLayout requests
     * categories instead of opening the menu.
     */
    private var categories: List<MenuItem2> = mutableListOf()
    /**
     * Both ids stay null until the user picks from the menu, and are sent unchanged with every
     * Rating intent, for refresh and load-more alike.
     */
    private var categoryId: String? = null
    private var secondId: String? = null
    /**
     * False during the first onResume and true afterwards, because checkIllogicalTest runs before
     * the assignment: the first UnfinishedEvent carries false and later ones carry true.
     */
    private var showLoading = false

    /**
     * Each list has two entries, one per column of the menu, matching the two selections read as
     * it[0] and it[1]; equal weights give both columns the same width, and the height is 280 dp
     * converted to pixels.
     */
    private val menuPopWindow: MultiMenuPopWindow by lazy {
        MultiMenuPopWindow(this).apply {
            filledBackgrounds =
                listOf(
                    R.color.white, R.color.color_f4f4f4
                )
            emptyBackgrounds = listOf(R.color.white, R.color.color_f4f4f4)
            weights = listOf(1, 1)
            labelShownWhenSelected = listOf(false, false)
            selectedRowColors = listOf(R.color.color_f4f4f4, R.color.transparent)
            unselectedRowColors = listOf(R.color.transparent, R.color.transparent)
            setHeight(dpToPx(280))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before any binding is used, and setupRefresh runs last so the
        // menu listeners and the list adapter exist before the refresh layout's showLoading call.
        setContentView(bind.root)
        setBackButton()
        setTitleRes(R.string.rating_center)
        setupListeners()
        setupRecycler()
        setupRefresh()
    }

    override fun onResume() {
        super.onResume()
        checkIllogicalTest()
        showLoading = true
    }

    /**
     * When stored tests exist, only the first one with timingType 1 gets a dialog, and the loop
     * stops there; if stored tests exist but none has timingType 1, neither a dialog nor an
     * UnfinishedEvent follows on this resume.
     */
    private fun checkIllogicalTest() {
        val illogicalTests = getIllogicalTest()
        if (illogicalTests.isNotEmpty()) {
            //判断当前活动是否有未填写的问卷
            for (answerModel in illogicalTests) {
                if (answerModel.timingType == 1) {
                    //立即交卷弹窗
                    showUnfinishedAnswerDialog(answerModel)
                    break
                }
            }
        } else {
            viewModel.dispatch(PracticeIntent.UnfinishedEvent(showLoading))
        }
    }

    private fun setupListeners() {
        //分类门牌筛选
        bind.apply {
            courseLayout.setOnClickListener(this@RatingCenterActivity::onCategoryClick)
            menuPopWindow.setOnPopupWindowShowListener {
                courseImage.animate().rotation(180f)
            }
            menuPopWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    courseImage.animate().rotation(0F)
                }

            })
            // Of the two selections, the second-level name labels the bar when its id is
            // non-empty, otherwise the first-level name; for example, first "A" and second with an
            // empty id shows "A". refresh() then reloads page one with the new ids.
            menuPopWindow.setOnSelectListener {
                categoryId = it[0]?.id
                secondId = it[1]?.id

                testText.text = if (!it[1]?.id.isNullOrEmpty()) {
                    it[1]?.name
                } else {
                    it[0]?.name
                }

                refreshRating.refresh()
            }

        }
    }

    /**
     * On the first tap with no categories, Initial is dispatched, and the menu opens later, when
     * render receives KCPCategory.
     */
    private fun onCategoryClick(v: View) {
        if (categories.isEmpty()) {
            viewModel.dispatch(PracticeIntent.Initial)
        } else {
            showCategoryMenu()
        }
    }

    private fun showCategoryMenu() {
        val location = IntArray(2)
        bind.courseLayout.getLocationInWindow(location)
        // The mask starts below the bar: window y plus height, e.g. a bar at y 200 px and 48 px
        // tall gives 248.
        menuPopWindow.setMaskOffsetY(location[1] + bind.courseLayout.height)
        menuPopWindow.showPopupWindow(bind.courseLayout)
    }

    private fun setupRecycler() {
        // Two columns with spacing between them; only KCPCenterModel items are bound, using
        // item_rating.
        bind.rvRating.grid(2, RecyclerView.VERTICAL).dividerSpace(14, DividerOrientation.VERTICAL).setup {
            addType<KCPCenterModel>(R.layout.item_rating)
            onBind {
                val ratingBinding = getBinding<ItemRatingBinding>()
                val model = getModel<KCPCenterModel>()
                ratingBinding.kcpCenter = model
                // evaluationTimes is compared as the string "0"; INVISIBLE keeps the row's space,
                // so cards with and without a count stay the same height.
                ratingBinding.timesLayout.visibility =
                    if (model.evaluationTimes == "0") View.INVISIBLE else View.VISIBLE

                //点击开始评估
                ratingBinding.root.setOnClickListener {
                    // A missing id is passed as an empty string.
                    QuestionnaireInfoActivity.start(this@RatingCenterActivity,
                        ratingBinding.kcpCenter?.id ?: "", 0)
                }
            }
        }
    }

    private fun setupRefresh() {
        // The true flag asks for a replacing first page and false for an appended next page;
        // render tells them apart by viewState.refresh.
        bind.refreshRating.onRefresh {
            viewModel.dispatch(PracticeIntent.Rating(true, categoryId, secondId))
        }.onLoadMore {
            viewModel.dispatch(PracticeIntent.Rating(false, categoryId, secondId))
        }.showLoading()
    }

    override fun render(viewState: RatingUiState) {
        when (viewState) {
            is RatingUiState.RatingList -> {
                // 评测列表数据
                if (viewState.refresh) {
                    // A refresh replaces the list while load-more appends; finish receives whether
                    // more pages exist as the inverse of noMore.
                    bind.rvRating.models = viewState.ratings
                } else {
                    bind.rvRating.addModels(viewState.ratings)
                }
                bind.refreshRating.finish(true, !viewState.noMore)


                // Emptiness is checked after the merge, so an empty page appended to a filled list
                // still shows content.
                if (bind.rvRating.models.isNullOrEmpty()) {
                    bind.refreshRating.showEmpty()
                } else {
                    bind.refreshRating.showContent(!viewState.noMore)
                }

            }
            is RatingUiState.KCPCategory -> {
                //二级菜单
                categories = viewState.kcpCategories?.toMutableList() ?: ArrayList()
                menuPopWindow.bindData(categories)
                //显示
                showCategoryMenu()
            }
            is RatingUiState.Idle -> {
                bind.refreshRating.showError()
            }
            is RatingUiState.SubmitVS -> {
                //未完成的问卷列表缓存
                clearIllogicalByEventId(viewState.eventId)
                //判断是否需要查看报告
                val testModel = viewState.test
                if (testModel != null && testModel.reportFlag) {
                    AnswerResultActivity.start(
                        this@RatingCenterActivity,
                        viewState.eventId,
                        testModel.myEventId.orEmpty(),
                        0
                    )
                }
            }
            is RatingUiState.UnFinishTests -> {
                //未完成问卷弹窗提示
                val unFinishTests = viewState.unfinishedTests

                // Only the first unfinished test is offered, even when several are returned.
                if (!unFinishTests.isNullOrEmpty()) {
                    //判断是否继续填写
                    showUnFinishDialog(unFinishTests[0])
                }
            }
            is RatingUiState.StartWriting -> {
                if (viewState.continuance) {
                    // The event id comes from the first question of the answer model, or is empty
                    // when the model or list is null.
                    val eventId = viewState.answerModel?.questionList?.get(0)?.eventId ?: ""
                    AnswerLogicActivity.start(this@RatingCenterActivity,
                        eventId,
                        "问卷填写",
                        0,
                        viewState.answerModel?.timeLeft ?: 0,
                        viewState.answerModel?.timingType ?: 0,
                        1,
                        true,
                        0)
                    //传递缓存参数
                    val answerEvent = AppEvent.AnswerEvent(viewState.answerModel)
                    // The answer model travels by event rather than through the intent: it is
                    // posted under the AnswerEvent class name with a 50 ms delay, after the answer
                    // screen has been started.
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(AppEvent.AnswerEvent::class.java.name, answerEvent, 50L)
                } else {
                    // When not continuing, only the first question's chosen answer is submitted.
                    val answerQuestionModel = viewState.answerModel?.questionList?.get(0)
                    //继续填写问卷（单题)
                    continueSingleAnswer(viewState.unFinishTestModel, answerQuestionModel)
                }
            }
            else -> {}
        }
    }

    /**
     * 未完成问卷弹窗提示
     */
    private fun showUnFinishDialog(unFinishTests: UnFinishTestModel) {
        // Back press and outside taps are disabled, so the dialog can only be left through one of
        // its two buttons.
        val unCompleteDialog = YesOrNoDialog(this).apply {
            message = "您尚有问卷未完成填写，提交问卷将扣除一次答题机会，是否继续填写？"
            titleVisible = true
            closeVisible = false
            title = "问卷填写"
            confirmText = "继续答题"
            cancelText = "提交问卷"
            setBackPressEnable(false)
            setOutSideDismiss(false)
        }
        // Both buttons dispatch ContinuanceDoTest with the same test and differ only in the flag:
        // true to keep answering, false to submit.
        unCompleteDialog.confirmCallback = {
            //继续答题
            viewModel.dispatch(PracticeIntent.ContinuanceDoTest(true, unFinishTests))
            unCompleteDialog.dismiss()
        }
        unCompleteDialog.cancelCallback = {
            //提交答卷
            viewModel.dispatch(PracticeIntent.ContinuanceDoTest(false, unFinishTests))
        }
        unCompleteDialog.showPopupWindow()
    }

    /**
     * 立即交卷
     */
    private fun showUnfinishedAnswerDialog(answerModel: AnswerModel) {
        // Unlike showUnFinishDialog, this one acts on the locally stored AnswerModel directly and
        // never goes through the view model to continue.
        val unCompleteDialog = YesOrNoDialog(this).apply {
            message = "您尚有问卷未完成填写，提交问卷将扣除一次答题机会，是否继续填写？"
            titleVisible = true
            closeVisible = false
            title = "问卷填写"
            confirmText = "继续答题"
            cancelText = "提交问卷"
            setBackPressEnable(false)
            setOutSideDismiss(false)
        }
        unCompleteDialog.confirmCallback = {
            //继续答题
            answerModel.let {
                // Falls back to the fixed title when eventName is null, then hands over the stored
                // answers through the same delayed event-bus post as render.
                AnswerNoLogicActivity.start(this@RatingCenterActivity,
                    it.questionList[0].eventId, it.eventName ?: "问卷填写", 0, true, 0)
                //传递缓存参数
                val answerEvent = AppEvent.AnswerEvent(answerModel)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.AnswerEvent::class.java.name, answerEvent, 50L)
            }
            unCompleteDialog.dismiss()
        }
        unCompleteDialog.cancelCallback = {
            //交卷提交
            submitAllAnswers(answerModel)
        }
        unCompleteDialog.showPopupWindow()
    }

    /**
     * 继续填写问卷（单题)
     */
    private fun continueSingleAnswer(myEventId: UnFinishTestModel,
                                     questionModel: QuestionModel?) {
        // A null question ends the method with nothing dispatched.
        questionModel ?: return
        val answers = questionModel.getChooseAnswer()
        val answerParam =
            TestAnswerParam(answers,
                myEventId.id ?: "",
                questionId = questionModel.id,
                questionType = questionModel.questionType)
        //提交答案
        viewModel.dispatch(PracticeIntent.SubmitLogicIntent(myEventId.eventId ?: "", 0, answerParam))
    }

    /**
     * 交卷提交
     */
    private fun submitAllAnswers(answerModel: AnswerModel) {
        // onEach visits every question before filtering, so eventId ends as the last question's
        // eventId and is shared by all params; for example, five questions with three answered
        // give three params, all carrying the fifth question's eventId. With no questions, eventId
        // stays empty and an empty list is sent.
        val questions: MutableList<QuestionModel> = answerModel.questionList
        var eventId = ""
        val questionAnswers = questions //答案处理
            .onEach {
                eventId = it.eventId
            }
            .filter { it.getChooseAnswer().isNotEmpty() } //过滤无效答案
            .map {
                //处理答案参数
                TestAnswerParam(it.getChooseAnswer(), eventId, questionId = it.id, questionType = it.questionType)
            }.toMutableList()
        // Logs the JSON of the answer params under the "http" tag before submitting.
        Logger.tag("http").report(Gson().toJson(questionAnswers))
        //接口调用：提交答卷
        viewModel.dispatch(PracticeIntent.SubmitIntent(eventId, 0, questionAnswers))
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RatingCenterActivity::class.java)
            ActivityLauncher.putExtras(intent)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; an
            // Activity context starts it in its own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


}
