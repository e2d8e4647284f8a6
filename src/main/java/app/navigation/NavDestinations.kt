/*
 * Maps navigation back-stack entries to page content through public composable lambdas, each
 * delegating to a private object's invoke operator. The study lambda shows the live list page, the
 * phone lambda passes the entry's phone argument to the phone editor, and the placeholder lambda
 * shows the about screen.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.about.AboutScreen
import app.live.action.LiveListPage
import app.profile.EditPhoneContent

/**
 * 导航目标集中定义：每个目标封装一个 composable 页面内容。
 */
object NavDestinations {

    /** 直播列表页 */
    val studyDestination: @Composable (NavBackStackEntry) -> Unit = { entry -> StudyDestination(entry) }

    /** 编辑手机号（接收手机号参数） */
    val phoneDestination: @Composable (NavBackStackEntry) -> Unit = { entry -> PhoneDestination(entry) }

    /** 关于页 */
    val placeholderDestination: @Composable (NavBackStackEntry) -> Unit = { entry -> PlaceholderDestination(entry) }

    /** 直播列表页 */
    private object StudyDestination {
        @Composable
        operator fun invoke(entry: NavBackStackEntry) {
            LiveListPage()
        }
    }

    /** 编辑手机号（接收手机号参数） */
    private object PhoneDestination {
        @Composable
        operator fun invoke(entry: NavBackStackEntry) {
            // Requires a "phone" string argument; if it or the arguments bundle is absent, the !!
            // throws NullPointerException.
            val phone = entry.arguments?.getString("phone")!!
            EditPhoneContent(phone)
        }
    }

    /** 关于页 */
    private object PlaceholderDestination {
        @Composable
        operator fun invoke(entry: NavBackStackEntry) {
            AboutScreen()
        }
    }
}
