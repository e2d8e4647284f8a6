/*
 * Provides the composable lambdas that make up the teaching screen. screenContent reads the view
 * model and the shared sign state from composition locals and collects the view model's state. It
 * draws a top bar above StateContent, passing sectionsContent as the success content and
 * dispatching RefreshAction on retry. While it stays in composition, it also listens on the
 * application-scoped event bus and sets the sign state to true when a network-retry event arrives.
 * sectionsContent draws the sign prompt, the teaching screen and the floating button, in that
 * order.
 */
package course.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.AppTopBar
import app.compose.StateContent
import app.event.AppEvent
import logging.Logger
import app.time.GlobalStateProvider.navControllerLocal as LocalNavController
import app.theme.AppColors
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.ui.learn.teaching.LocalSignState
import com.prinelio.learning.ui.learn.teaching.LocalTeachingViewModel
import com.prinelio.learning.ui.learn.teaching.showSignPrompt
import com.prinelio.learning.ui.learn.teaching.showTeachingFab
import com.prinelio.learning.ui.learn.teaching.showTeachingScreen
import kotlinx.coroutines.launch

object TeachingComposables {

    val screenContent: @Composable () -> Unit = {
        val viewModel = LocalTeachingViewModel.current

        val uiState by LocalTeachingViewModel.current.state.collectAsState()

        val signState = LocalSignState.current
        LaunchedEffect(Unit) {
            // Marks the sign state as passed once the event arrives on the application event bus
            launch {
                // LaunchedEffect(Unit) runs this block once when screenContent enters composition,
                // not on every recomposition, so the observer is registered once per entry.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .observeWithoutLifecycle<AppEvent.EventNetworkRetry>(AppEvent.EventNetworkRetry::class.java.name, false) {
                        Logger.d("收到视频弹题通过通知")
                        signState.value = true
                    }
            }
        }
        Column(modifier = Modifier.fillMaxSize()) {
            AppTopBar(LocalNavController.current, "课程学习")
            // Retry dispatches RefreshAction to the same view model whose state supplies
            // layoutState.
            StateContent(layoutState = uiState.layoutState, successContent = sectionsContent, onRetry = { viewModel.dispatch(TeachingAction.RefreshAction) })
        }
    }

    /**
     * Draws a rounded, half-transparent badge in the primary colour with white text, for use
     * inside an AnimatedVisibilityScope.
     */
    val animatedBadgeContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Box(modifier = Modifier
            .clickable { }
            .clip(RoundedCornerShape(3.dp))
            .border(1.dp, AppColors.primary)
            .background(AppColors.primary.copy(0.5f))
            .padding(horizontal = 10.dp, vertical = 5.dp)) {
            Text("重做插题", color = Color.White, fontSize = 15.sp)
        }
    }

    val sectionsContent: @Composable () -> Unit = {
        showSignPrompt()
        showTeachingScreen()
        showTeachingFab()
    }

}
