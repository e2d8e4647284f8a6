/*
 * Builds the self-test score report page: a top bar titled with the report name above a full-size
 * area that hosts ResultScreen. The back arrow and the system back gesture both leave through
 * popSelfTestStack, so they exit the same way.
 */
package app.question.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.AppTopBar
import app.time.GlobalStateProvider

/**
 * 自测报告结果：主流程 [ReportResultComposables.reportResultContent]。
 */
object ReportResultComposables {

    /**
     * Held as a lambda value rather than a function, so it can be passed wherever a composable
     * content block is expected.
     */
    val reportResultContent: @Composable () -> Unit = {
        val APP_NAV_CONTROLLER = GlobalStateProvider.navControllerLocal.current
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // 标题
            AppTopBar(
                navController = APP_NAV_CONTROLLER,
                title = "成绩报告",
                onBack = { popSelfTestStack(APP_NAV_CONTROLLER) }
            )

            // 报告内容区
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    // The report body fills the space left under the top bar, anchored to the
                    // top-left corner.
                    ResultScreen()
            }
        }

        BackHandler(true) {
            // An always-enabled BackHandler replaces default back handling, so system back never
            // just pops one entry.
            popSelfTestStack(APP_NAV_CONTROLLER)
        }
    }
}
