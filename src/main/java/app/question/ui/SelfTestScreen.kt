/*
 * Hosts the self-test flow inside a TeachingActivity: a list of tests, plus the answering screen
 * for one test. SelfTestContent renders the list from SelfTestViewModel state and turns button
 * taps into navigation or view-model events. SelfTestScreen renders one test's questions from
 * SelfTestQuestionViewModel. When that test's end time has passed, it posts LearnActivityRefresh
 * on the application-scope event bus, which SelfTestContent observes and answers with a Dismiss
 * dispatch.
 */
package app.question.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.event.AppEvent
import app.exam.review.QuestionGroupScreen
import app.time.GlobalStateProvider
import app.time.showYesNoDialog
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.teaching.QuestionGroupItemButtonType
import com.prinelio.learning.ui.learn.selftest.SelfTestViewModel
import com.prinelio.learning.ui.learn.teaching.TeachingActivity
import kotlinx.coroutines.launch
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import toast.ToastUtils
import app.common2.ActivityStack
import app.event.AppEvent.LearnActivityRefresh
import app.exam.review.AnswerCard
import app.exam.review.QuestionScreen
import app.exam.review.showUnansweredDialog
import app.pager.rememberPagerState
import app.time.DateTimeUtils
import app.time.rememberStateList
import com.google.accompanist.pager.ExperimentalPagerApi
import com.prinelio.learning.model.teaching.IQuestion
import com.prinelio.learning.ui.learn.selftest.SelfTestQuestionViewModel

/**
 * Test list for one course, with per-item buttons for answering, viewing the report, or confirming
 * the result.
 */
@Composable
fun SelfTestContent(
    courseId: String
) {
    val APP_NAV_CONTROLLER = GlobalStateProvider.navControllerLocal.current

    // The factory binds the view model to courseId; viewModel() reuses an existing instance for
    // the same owner instead of calling the factory again.
    val selfTestViewModelFactory = SelfTestViewModel.Factory(courseId)
    val viewModel = viewModel<SelfTestViewModel>(factory = selfTestViewModelFactory)
    val uiState = viewModel.state.collectAsState()
    // The error view appears only when loading failed and nothing was loaded earlier; with earlier
    // data present, the stale list stays visible.
    val isError = uiState.value.isError && uiState.value.data == null
    val context = LocalContext.current

    // 订阅“学习页刷新”事件，用于触发关闭
    LaunchedEffect(Unit) {
        // Because it sits in LaunchedEffect(Unit), the subscription is registered once per entry
        // into composition, not on every recomposition.
        launch {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeWithoutLifecycle(
                AppEvent.LearnActivityRefresh::class.java.name,
                true,
                { _: AppEvent.LearnActivityRefresh ->
                    viewModel.dispatch(SelfTestEvent.Dismiss)
                }
            )
        }
    }

    // The retry button dispatches the same Dismiss event as the refresh subscription above.
    QuestionGroupScreen(
        title = "自测",
        onRetry = { viewModel.dispatch(SelfTestEvent.Dismiss) },
        list = uiState.value.data,
        isShowError = isError,
        isRefreshing = uiState.value.isLoading,
        onButtonClick = { groupItem, type ->
            when (type) {
                QuestionGroupItemButtonType.AnswerQuestion -> {
                    // The extras are written onto the hosting activity's own intent rather than
                    // into the route, and the cast requires the context to be a TeachingActivity.
                    // For example, tapping item "abc" stores testId "abc" before navigating to
                    // selfTestQuestion.
                    val intent = (context as TeachingActivity).intent
                    intent.putExtra("title", groupItem.title)
                    intent.putExtra("isNeedRefresh", false)
                    intent.putExtra("testId", groupItem.id)
                    APP_NAV_CONTROLLER.navigate("selfTestQuestion")
                }

                QuestionGroupItemButtonType.Report -> {
                    // Only testId is stored here, overwriting any value left by an earlier tap.
                    val intent = (context as TeachingActivity).intent
                    intent.putExtra("testId", groupItem.id)
                    APP_NAV_CONTROLLER.navigate("selfTestReport")
                }

                QuestionGroupItemButtonType.ConfirmResult -> {
                    // Submission happens only through the dialog's confirm callback, which sends
                    // the tapped item's id to the view model.
                    context.showYesNoDialog(
                        "您将以最高分提交成绩，提交后不可再参与本次自测。",
                        onClick = { viewModel.dispatch(SelfTestEvent.ConfirmResult(groupItem.id)) }
                    )
                }

                else -> {}
            }
        }
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun SelfTestScreen(
    title: String,
    courseId: String,
    testId: String
) {
    // The factory binds this view model to both courseId and testId.
    val viewModel: SelfTestQuestionViewModel = viewModel(
        factory = SelfTestQuestionViewModel.Factory(
            courseId, testId
        )
    )
    val state by viewModel.state.collectAsState()

    //设置缓存问题
    val questionBank = rememberStateList<IQuestion>()

    //答题卡显示dialog
    val isShowAnswerSheet = rememberSaveable { mutableStateOf(false) }

    val navController =
        GlobalStateProvider.navControllerLocal.current

    //pager的控制器
    val pagerState = rememberPagerState()

    //携程域
    val coroutineScope = rememberCoroutineScope()

    // On each recomposition with non-null data, the cached list is fully replaced. When data later
    // becomes null, questionBank keeps the last list it had.
    state.let { vs ->
        vs.data?.let {
            questionBank.clear()
            questionBank.addAll(it)
        }

        vs.endTime?.let {
            // Runs after composition once per new state, so this fires when the state changes after
            // the deadline, including on first load of an expired test.
            LaunchedEffect(vs) {
            if (DateTimeUtils.isNotAfterNow(it)) {
                ToastUtils.showToast("自测已结束")

                // Tagging the event with testId lets listeners such as SelfTestContent react;
                // SelfTestContent then dispatches Dismiss.
                val event = LearnActivityRefresh(testId)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(LearnActivityRefresh::class.java.name, event, 0L)
                navController.popBackStack()

                // If popping emptied the back stack, nothing is left to show, so the current
                // activity is finished instead.
                if (navController.currentBackStack.value.isEmpty()) {
                    ActivityStack.currentActivity?.let {
                        it.finish()
                    }
                }
            }
            }
        }

        // Arguments are positional. The three lambdas forward ReportAction.Idle, Done and Loading,
        // and the boolean after testId is true only when the loaded data is non-empty.
        QuestionScreen(
            title,
            questionBank,
            vs.isError,
            pagerState,
            isShowAnswerSheet,
            vs.errorMessage,
            {
                viewModel.dispatch(ReportAction.Idle)
            },
            {
                viewModel.dispatch(ReportAction.Done)
            },
            {
                viewModel.dispatch(ReportAction.Loading)
            },
            true,
            vs.endTime,
            testId,
            vs.data.isNullOrEmpty().not(),
            true,
            //答题卡内容
            {
                // The answer card is built on the same questionBank the pager shows, so card
                // indexes match page indexes.
                AnswerCard(questions = questionBank, onBack = {
                    isShowAnswerSheet.value = false
                }, onItemSelect = { index ->
                    coroutineScope.launch {
                        // The sheet is closed before the scroll animation starts, so the chosen
                        // page is seen as it settles.
                        isShowAnswerSheet.value = false
                        pagerState.animateScrollToPage(index)
                    }
                }, onConfirm = {
                    val emptyIndex = questionBank.indexOfFirst { it.userAnswer.isNullOrBlank() }
                    if (emptyIndex != -1) {
                        val questionName = questionBank[emptyIndex].type.typeStr
                        showUnansweredDialog(questionName, emptyIndex) {
                            coroutineScope.launch {
                                isShowAnswerSheet.value = false
                                pagerState.animateScrollToPage(emptyIndex)
                            }
                        }
                    } else {
                        viewModel.dispatch(ReportAction.Done)
                    }
                })
            })
    }
}
