package app.navigation

import androidx.annotation.StringRes
import com.prinelio.learning.R

/**
 * 底部导航 Tab：集中维护所有 Tab 的路由、标题与图标资源。
 */
sealed class NavTab(
    val route: String,
    @StringRes val resourceId: Int,
    val selIcon: Int,
    val norIcon: Int
) {
    /** 首页 Tab */
    object HomeTab : NavTab(
        route = "home",
        resourceId = R.string.home,
        selIcon = R.drawable.ic_home_sel,
        norIcon = R.drawable.ic_home_nor
    )

    /** 课程 Tab */
    object CourseTab : NavTab(
        route = "course",
        resourceId = R.string.course,
        selIcon = R.drawable.ic_course_sel,
        norIcon = R.drawable.ic_course_nor
    )

    /** 学习 Tab */
    object StudyTab : NavTab(
        route = "study",
        resourceId = R.string.study,
        selIcon = R.drawable.ic_study_sel,
        norIcon = R.drawable.ic_study_nor
    )

    /** 个人中心 Tab */
    object ProfileTab : NavTab(
        route = "profile",
        resourceId = R.string.profile,
        selIcon = R.drawable.ic_profile_sel,
        norIcon = R.drawable.ic_profile_nor
    )

}
