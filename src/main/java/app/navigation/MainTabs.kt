/*
 * Composes the main tab UI and the content of several navigation routes. TabContentPager shows one
 * page per NavTab in a pager that ignores swipes. BottomTabBar draws one equal cell per tab and
 * reports taps by index, so the page changes only when the caller answers onTabClick by moving the
 * same PagerState. The route functions pull string arguments from the current NavBackStackEntry
 * and fall back to empty strings when the entry or an argument is missing.
 */
package app.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.ui.HomeScreen
import app.profile.ProfileScreen
import app.project.action.SearchContent
import app.project.action.SearchPage
import app.theme.AppColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import course.ui.CoursePage
import course.ui.RecommendCourseScreen
import feedback.FeedbackScreen
import study.ui.StudyPage

/** The four tabs of the main route, one page each; pages change by the bottom bar only. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabContentPager(pages: List<NavTab>, pagerState: PagerState, modifier: Modifier = Modifier) {
    // With userScrollEnabled false, a swipe cannot move the page, so only code that scrolls
    // pagerState does; pages.size fixes the page count.
    HorizontalPager(count = pages.size, modifier = modifier.fillMaxSize(), state = pagerState, userScrollEnabled = false) { page ->
        when (pages[page]) {
            NavTab.HomeTab -> HomeScreen()
            NavTab.CourseTab -> CoursePage()
            NavTab.StudyTab -> StudyPage()
            NavTab.ProfileTab -> ProfileScreen()
        }
    }
}

/** The bottom bar: each tab's icon and title, the selected one highlighted. */
@Composable
fun BottomTabBar(tabs: List<NavTab>, selectedIndex: Int, height: Dp, onTabClick: (Int) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(height).background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cells are numbered by their position in tabs, the same numbering that selectedIndex and
        // onTabClick use; with selectedIndex 2, only the third cell shows selIcon and the selected
        // text colour.
        tabs.forEachIndexed { index, tab ->
            val selected = index == selectedIndex
            // weight(1f) splits the row evenly, so four tabs on a 360dp row get 90dp each, and the
            // clickable covers the whole cell, not just the icon.
            Column(
                modifier = Modifier.weight(1f).clickable { onTabClick(index) },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(if (selected) tab.selIcon else tab.norIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = stringResource(tab.resourceId),
                    fontSize = 11.sp,
                    color = if (selected) AppColors.selectedTextColor else AppColors.textSecondary
                )
            }
        }
    }
}

/**
 * Routes without arguments pass the NavHostController straight through.
 */
@Composable
fun SearchRouteContent(navController: NavHostController) = SearchPage(navController)

/** The arguments of the route being composed (the NavHost provides its back-stack entry as the view-model store owner). */
@Composable
private fun routeArguments() = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments

@Composable
fun SearchResultRouteContent(navController: NavHostController) =
    SearchContent(navController, routeArguments()?.getString("searchText") ?: "")

@Composable
fun FeedbackRouteContent(navController: NavHostController) = FeedbackScreen(navController)

@Composable
fun RecommendCourseRouteContent(navController: NavHostController) {
    // Read once, so id and title come from the same Bundle; a missing one becomes an empty string
    // for RecommendCourseScreen.
    val args = routeArguments()
    RecommendCourseScreen(navController, args?.getString("id") ?: "", args?.getString("title") ?: "")
}
