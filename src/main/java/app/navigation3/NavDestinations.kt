package app.navigation3

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.pager.ExperimentalPagerApi
import course.ui.NoticeContent
import course.ui.SelectCourseScreen
import course.ui.SelectCourseSuccessScreen

/**
 * 集中管理 NavHost 路由目的地
 */
object NavDestinations {

    // 选课页路由
    val homeRoute: @Composable (NavBackStackEntry) -> Unit = {
        SelectCourseScreen()
    }

    // 课程须知路由 - 带参数 termText，缺省为空字符串
    val termTextRoute: @Composable (NavBackStackEntry) -> Unit = {
        val termText = it.arguments?.getString("termText") ?: ""
        NoticeContent(termText)
    }

    // 选课成功页路由
    @OptIn(ExperimentalPagerApi::class)
    val settingsRoute: @Composable (NavBackStackEntry) -> Unit = {
        SelectCourseSuccessScreen()
    }
}
