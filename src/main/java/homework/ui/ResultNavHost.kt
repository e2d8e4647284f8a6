package homework.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.AppTopBar
import app.time.GlobalStateProvider.navControllerLocal

/**
 * 成绩报告页面：顶部栏与报告内容，并处理返回键
 */
internal val ResultNavHost: @Composable () -> Unit = {
    val nav_controller = navControllerLocal.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bar's exit and the always-enabled BackHandler below both call popHomeworkBackStack, so
        // the system back key and the bar leave the report the same way.
        AppTopBar(
            nav_controller, "成绩报告",
            onBack = { popHomeworkBackStack(nav_controller) },
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            HomeworkReportScreen()
        }
    }

    BackHandler(enabled = true, onBack = { popHomeworkBackStack(nav_controller) })
}
