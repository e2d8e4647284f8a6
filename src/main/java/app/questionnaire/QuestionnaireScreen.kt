/*
 * Shows a course's questionnaire list and sends taps to the answering or detail screen.
 * Questionnaire gets a QuestionnaireViewModel for courseId, renders its state through
 * QuestionGroupScreen, and dispatches QuestionnaireAction.LoadingState on retry, on an
 * AppEvent.LearnActivityRefresh from the event bus, or when the QUESTIONNAIRE_REFRESH nav argument
 * is true. A tapped item's title and id go into the hosting activity's intent before navigating,
 * so the target screen reads them from there.
 */
package app.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.event.AppEvent
import app.exam.review.QuestionGroupScreen
import app.time.GlobalStateProvider.navControllerLocal as LocalRootNavController
import app.time.getNavArgument
import app.time.putCurrentArgument
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.model.teaching.QuestionGroupItemButtonType
import com.prinelio.learning.ui.learn.questionnaire.QuestionnaireViewModel
import com.prinelio.learning.ui.learn.teaching.TeachingActivity
import kotlinx.coroutines.launch

@Composable
fun Questionnaire(courseId: String) {
    val questionnaireViewModel: QuestionnaireViewModel = viewModel(factory = QuestionnaireViewModel.Factory(courseId))
    val state by questionnaireViewModel.state.collectAsState()
    val navController = LocalRootNavController.current
    val context = LocalContext.current

    // Keyed on Unit, so the bus subscription is made once when the composable enters composition,
    // not on each recomposition.
    LaunchedEffect(Unit) {
        launch {
            // Sticky subscription on the application-scoped event bus
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeWithoutLifecycle(
                AppEvent.LearnActivityRefresh::class.java.name, true
            ) { _: AppEvent.LearnActivityRefresh ->
                questionnaireViewModel.dispatch(QuestionnaireAction.LoadingState)
            }
        }
    }

    QuestionGroupScreen(
        title = "问卷",
        onRetry = {
            questionnaireViewModel.dispatch(QuestionnaireAction.LoadingState)
        },
        list = state.data,
        isShowError = false,
        isRefreshing = state.isLoading,
    ) { questionGroupItem, questionGroupItemButtonType ->
        val title = questionGroupItem.title
        if (questionGroupItemButtonType == QuestionGroupItemButtonType.AnswerQuestion) {
            // The host must be a TeachingActivity, or this cast throws; the extras overwrite those
            // from any earlier tap.
            val intent = (context as TeachingActivity).intent
            intent.putExtra("title", title)
            intent.putExtra("tpId", questionGroupItem.id)
            navController.navigate("doQuestionnaire")
        } else {
            val intent = (context as TeachingActivity).intent
            intent.putExtra("title", title)
            intent.putExtra("tpId", questionGroupItem.id)
            navController.navigate("questionnaireDetail")
        }
    }
    // The key flips false to true when another screen sets the flag, so the effect runs; resetting
    // it to false then flips the key back, and that rerun skips the reload.
    LaunchedEffect(navController.getNavArgument<Boolean>(QUESTIONNAIRE_REFRESH) == true) {
        if (navController.getNavArgument<Boolean>(QUESTIONNAIRE_REFRESH) == true) {
            navController.putCurrentArgument(QUESTIONNAIRE_REFRESH, false)
            questionnaireViewModel.dispatch(QuestionnaireAction.LoadingState)
        }
    }
}

/**
 * Nav argument key that other screens set to true to request one reload of this list.
 */
const val QUESTIONNAIRE_REFRESH = "QuestionnaireRefresh"
