/*
 * Shows a Compose navigation graph that opens on selectCourse, with routes for course
 * confirmation, terms and a result screen. The nav controller comes from a composition local in
 * GlobalStateProvider, so the screens here and the caller share one back stack. Most routes hand
 * their back stack entry to NavDestinations, and confirmCourse builds CourseListScreen directly.
 */
package com.prinelio.learning.ui.course.select

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.time.GlobalStateProvider
import app.navigation3.NavDestinations
import com.prinelio.learning.common.BaseComposeActivity
import course.ui.CourseListScreen

class SelectCourseComposeActivity : BaseComposeActivity() {
    @Composable
    override fun Content() {
        GlobalStateProvider.navControllerLocal.current.let { navController ->
            NavHost(navController, startDestination = "selectCourse") {
                composable(route = "selectCourse") {

                    NavDestinations.homeRoute(it)
                }
                // The orderId path segment is read as a string argument; if it is absent,
                // CourseListScreen gets an empty string.
                composable(route = "confirmCourse/{orderId}") { backStackEntry ->
                    val orderId = backStackEntry.arguments?.getString("orderId") ?: ""
                    CourseListScreen(navController = navController, orderId = orderId)
                }
                composable(route = "terms") {
                    NavDestinations.termTextRoute(it)
                }
                composable(route = "selectCourseResult") {
                    NavDestinations.settingsRoute(it)
                }
            }
        }
    }
}
