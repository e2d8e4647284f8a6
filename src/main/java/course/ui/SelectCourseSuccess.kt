/*
 * Shows the result screen after a course selection, with a top bar, a success icon, a message and
 * a button back to the home page. The top bar's back action and the system back key both run
 * goBackToMain. That function posts EventBackPressed on the application-scope event bus, then pops
 * one or two entries from the composable's nav controller. The button instead restarts
 * MainActivity, pops App.navController back to "main", then posts a page-index event followed by
 * EventBackPressed. Its steps are spaced by 50 ms delays.
 */
package course.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.AppTopBar
import app.compose.GradientContentButton
import app.compose.columnGap
import app.event.AppEvent.EventBackPressed
import app.event.AppEvent.EventSelectMainPageIndex
import app.theme.AppColors
import app.time.GlobalStateProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.App
import com.prinelio.learning.R
import com.prinelio.learning.ui.main.MainActivity
import com.google.accompanist.pager.ExperimentalPagerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

@Composable
@ExperimentalPagerApi
fun SelectCourseSuccessScreen() {
    // Nav controller read from a composition local; goBackToMain pops this one, while the button's
    // coroutine works on App.navController instead.
    val navigationController: NavHostController = GlobalStateProvider.navControllerLocal.current
    val context: Context = LocalContext.current
    // Scope tied to this composable, so the button's coroutine is cancelled if the screen leaves
    // composition during one of its delays.
    val scope = rememberCoroutineScope()

    Column(
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
    ) {
        // 顶部标题栏
        AppTopBar(
            navigationController,
            title = "选课结果",
            onBack = { goBackToMain(navigationController) }
        )

        columnGap(90.dp)
        
        // 成功图标
        Image(
            painter = painterResource(id = R.drawable.ic_select_course_success),
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier.size(150.dp)
        )

        columnGap(14.dp)
        
        Text(
            text = "选课成功",
            color = AppColors.primaryText(),
            fontSize = 16.sp,
        )
        
        columnGap(17.dp)
        GradientContentButton(
            gradient = Brush.horizontalGradient(
                colors = listOf(AppColors.gradientStart(), AppColors.gradientEnd()),
            ),
            modifier = androidx.compose.ui.Modifier
                .width(110.dp)
                .height(36.dp),
            onClick = {
                scope.launch(Dispatchers.Main) {
                    // Restarts MainActivity, then waits 50 ms so it can take over before its
                    // NavHostController, App.navController, is popped back to "main"; "main" itself stays
                    // since inclusive is false.
                    context.startActivity(Intent(context, MainActivity::class.java))
                    delay(50)
                    val activityNavController: NavHostController? = App.navController
                    // When App.navController is null nothing is popped, and the events below are still
                    // posted.
                    activityNavController?.popBackStack("main", false)

                    // Second 50 ms pause, so the pop above runs before the events are posted, 100
                    // ms after the activity start.
                    delay(50)
                    // Asks the main page to select index 0, keyed on the event class's name like
                    // the post below.
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                        EventSelectMainPageIndex::class.java.name, EventSelectMainPageIndex(0),
                        0.toLong()
                    )

                    // Posted after the index event, on the same application-scope bus that
                    // goBackToMain also uses.
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                        EventBackPressed::class.java.name, EventBackPressed,
                        0.toLong()
                    )
                }
            },
        ) {
            Text(text = "返回首页")
        }
    }
    // Always enabled, so the system back key never falls through to the default pop and always
    // goes through goBackToMain.
    BackHandler(true){
        goBackToMain(navigationController)
    }
}

/**
 * Pops once, or twice when any back stack entry's route starts with "confirmCourse"; for example,
 * a stack of main, confirmCourse/3 and this screen is popped twice and lands on main.
 */
fun goBackToMain(navigationController: NavController) {
    // An exception from the bus or either pop stops the remaining steps and is only logged, never
    // rethrown.
    runCatching {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(EventBackPressed::class.java.name, EventBackPressed, 0L)
        // the confirm page is left as well when it is still on the back stack
        var existConfirmCourse: Boolean = false
        navigationController.currentBackStack.value.forEach {
            // A null route does not count as a match.
            if (it.destination.route?.startsWith("confirmCourse") == true) {
                existConfirmCourse = true
            }
        }
        if (existConfirmCourse) {
            navigationController.popBackStack()
        }
        navigationController.popBackStack()
    }.onFailure {
        // 任务栈问题
        Logger.ErrorReporter.error(it, "任务栈问题")
    }
}
