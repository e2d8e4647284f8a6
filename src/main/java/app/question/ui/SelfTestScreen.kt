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

@Composable
fun SelfTestContent(
    courseId: String
) {
    val APP_NAV_CONTROLLER = GlobalStateProvider.navControllerLocal.current

    // The factory is keyed by courseId, but viewModel() returns the stored instance for this
    // owner, so a later courseId does not build a new view model.
    val selfTestViewModelFactory = SelfTestViewModel.Factory(courseId)
    val viewModel = viewModel<SelfTestViewModel>(factory = selfTestViewModelFactory)
    val uiState = viewModel.state.collectAsState()
    // True only when the error flag is set and no list has loaded yet; a list that loaded earlier
    // stays on screen after a later error.
    val isError = uiState.value.isError && uiState.value.data == null
    val context = LocalContext.current

    // 订阅“学习页刷新”事件，用于触发关闭
    LaunchedEffect(Unit) {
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

    QuestionGroupScreen(
        title = "自测",
        onRetry = { viewModel.dispatch(SelfTestEvent.Dismiss) },
        list = uiState.value.data,
        isShowError = isError,
        isRefreshing = uiState.value.isLoading,
        onButtonClick = { groupItem, type ->
            when (type) {
                QuestionGroupItemButtonType.AnswerQuestion -> {
                    // Extras go on the hosting activity's intent, not into the route string. The
                    // cast throws if the context is not a TeachingActivity.
                    val intent = (context as TeachingActivity).intent
                    intent.putExtra("title", groupItem.title)
                    intent.putExtra("isNeedRefresh", false)
                    intent.putExtra("testId", groupItem.id)
                    APP_NAV_CONTROLLER.navigate("selfTestQuestion")
                }

                QuestionGroupItemButtonType.Report -> {
                    val intent = (context as TeachingActivity).intent
                    // Only testId is set here, so title and isNeedRefresh keep whatever an earlier
                    // AnswerQuestion click left on the same intent.
                    intent.putExtra("testId", groupItem.id)
                    APP_NAV_CONTROLLER.navigate("selfTestReport")
                }

                QuestionGroupItemButtonType.ConfirmResult -> {
                    // Submitting cannot be undone, so ConfirmResult is dispatched only from the
                    // dialog's click handler.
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
