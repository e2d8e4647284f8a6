package app.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import app.pager.rememberPagerState
import app.theme.AppColors
import app.navigation2.SplashScreen
import app.time.GlobalStateProvider
import app.time.modifyIf
import app.event.AppEvent
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.ui.main.MainViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.navigation.NavType

/**
 * Pager state last provided by [MainScreen].
 */
@OptIn(ExperimentalPagerApi::class)
var currentPagerState: PagerState? = null

/** The pager of the main screen's tabs, or null before [MainScreen] first composed. */
@OptIn(ExperimentalPagerApi::class)
fun getPagerState(): PagerState? = currentPagerState

/** The page shown, as snapshotFlow compares it. */
@OptIn(ExperimentalPagerApi::class)
private data class PagerStateSnapshot(val currentPage: Int) {
    /**
     * The constructor reads only currentPage, so inside snapshotFlow only that state is observed.
     * Because this is a data class, two snapshots of the same page compare equal, and snapshotFlow
     * does not emit twice in a row for them. Scrolling that settles back on page 2 therefore sends
     * no new event.
     */
    constructor(pagerState: PagerState) : this(pagerState.currentPage)
}

/** Tells the main activity which tab is in front, so it polls and refreshes for that tab. */
private class PagerStateCollector : FlowCollector<PagerStateSnapshot> {
    /**
     * Each emitted snapshot becomes one AppEvent.EventMainLifecycle holding the page index and
     * true. It is posted on the application-scoped EventBusCore, keyed by the event class's name,
     * with a delay argument of 0L.
     */
    override suspend fun emit(value: PagerStateSnapshot) {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
            AppEvent.EventMainLifecycle::class.java.name, AppEvent.EventMainLifecycle(value.currentPage, true), 0L
        )
    }
}

/**
 * NavType for the searchText argument of the searchResult route. It is declared as a plain string
 * type.
 */
private val SearchTextArgument = NavType.StringType

/**
 * Reading this without an enclosing provider throws. MainScreen provides it around the whole
 * screen, so observePagerState and everything below can read it.
 */
@ExperimentalPagerApi
val LocalPagerState = compositionLocalOf<PagerState> { error("No PagerState provided") }

/**
 * Shares one remembered pager state between the nav host and a bottom tab bar. The bar fades in
 * only while the "main" route is on top.
 */
@ExperimentalPagerApi
@Composable
fun MainScreen(
    vm: MainViewModel = viewModel()
) {

    // The NavController comes from a composition local, so MainScreen must be composed under
    // whatever provides GlobalStateProvider.navControllerLocal.
    val navController = GlobalStateProvider.navControllerLocal.current

    CompositionLocalProvider(LocalPagerState provides rememberPagerState()) {

        val pagerState = LocalPagerState.current
        // This is stored on every recomposition, so getPagerState callers outside composition see
        // the instance currently in use.
        currentPagerState  =pagerState
        val coroutineScope = rememberCoroutineScope()
        // Reading .value below makes this scope recompose whenever the top back-stack entry
        // changes.
        val currentEntry = navController.currentBackStackEntryAsState()
        // snapshotFlow emits its first value at once, so the initial page is also reported as an
        // event.
        observePagerState()

        // BottomCenter alignment pins the tab bar to the bottom edge, drawn over the nav host,
        // which fills the box and is composed first.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background()),
            contentAlignment = Alignment.BottomCenter
        ) {
            // This is null while the back stack has no entry, and then the bar stays hidden.
            val route = currentEntry.value?.destination?.route

            AppNavHost(currentEntry.value, pages = vm.tabs, pagerState = pagerState)
            AnimatedVisibility(
                visible =  route == "main",
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The selected tab follows pagerState.currentPage, so swiping the pager also moves
                // the highlight. A click animates the pager in a coroutine tied to this
                // composition, and the resulting page change flows back out through
                // observePagerState.
                BottomTabBar(
                    tabs = vm.tabs,
                    selectedIndex = pagerState.currentPage,
                    height = 56.dp,
                    onTabClick = { index ->
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    }
                )
            }
        }
    }
}

/**
 * Height of the bottom bar: 56.dp while the "main" route is shown, else 0.dp.
 */
@Composable
fun bottomBarHeight(): Dp {
    val navController = GlobalStateProvider.navControllerLocal.current
    // Reading the state here makes the caller recompose on route changes. For example, pushing
    // "search" over "main" makes this return 0.dp.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    return if (currentRoute == "main") 56.dp else 0.dp
}

@Composable
@ExperimentalPagerApi
private fun observePagerState() {
    val pagerState = LocalPagerState.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val navController = GlobalStateProvider.navControllerLocal.current


    // Keyed on pagerState, so collection restarts only when a different pager instance is
    // provided. It is cancelled when this composable leaves the composition.
    LaunchedEffect(pagerState) {
        // The block reruns whenever snapshot state it read changes, which turns page changes into
        // a flow of distinct values.
        snapshotFlow {
            PagerStateSnapshot(
                pagerState = pagerState
            )
        }.collect(PagerStateCollector())
    }
}


/**
 * The lint check is suppressed so that createRoute and matchDeepLink, used below, are accepted.
 */
@SuppressLint("RestrictedApi")
fun NavController.navigateToRoute(
    route: String,
    args: Bundle,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // Converts the route into the internal URI form that route-based destinations register as deep
    // links, so it can be matched against the graph.
    val requestRoute = NavDestination.createRoute(route)
    val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(requestRoute.toUri()).build()

    // Navigate by destination id when the route matches the graph, so args can be passed as a Bundle
    val deepLinkMatch = graph.matchDeepLink(deepLinkRequest)
    // A match, for instance "about", resolves to that composable's destination id, and the Bundle
    // is handed over as is.
    if (deepLinkMatch != null) {
        navigate(
            resId = deepLinkMatch.destination.id,
            args = args,
            navOptions = navOptions,
            navigatorExtras = navigatorExtras
        )
    } else {
        // Without a match, the call falls back to NavController's own lookup by route string.
        navigate(route, navOptions, navigatorExtras)
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun AppNavHost(navBackStackEntry: NavBackStackEntry?, pages: ArrayList<NavTab>, pagerState: PagerState) {
    val navController = GlobalStateProvider.navControllerLocal.current

    // "main" is the start route. It is also the only route on which MainScreen shows the bottom
    // bar and this host pads the pager.
    val startDestination = "main"

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier
    ) {
        // This is the route of the entry that MainScreen observed, captured when the graph is
        // built and used by the padding condition below.
        val route = navBackStackEntry?.destination?.route

        // Holds the tab pager. The 56.dp bottom padding equals the tab bar height, so the bar does
        // not cover the last content.
        composable("main") {
            TabContentPager(
                pages = pages,
                pagerState = pagerState,
                modifier = Modifier.modifyIf(route == "main") { padding(bottom = 56.dp) }
            )
        }

        composable("search") {
            SearchRouteContent(navController = navController)
        }

        // {searchText} is parsed with SearchTextArgument, so "searchResult/kotlin" yields
        // searchText "kotlin" in the entry's arguments.
        composable("searchResult/{searchText}",
            arguments = listOf(
                navArgument("searchText") { type = SearchTextArgument }
            )) {
           SearchResultRouteContent(navController = navController)
        }


        composable("feedback") {
            FeedbackRouteContent(navController = navController)
        }

        // No arguments list is given, so {id} and {title} are both read as strings.
        composable("recommendCourse/{id}/{title}") {
            RecommendCourseRouteContent(navController = navController)
        }

        composable("splash") {
            SplashScreen(navController = navController)
        }


        // The whole back stack entry is handed over, so the destination reads {phone} from the
        // entry's arguments itself.
        composable("editPhone/{phone}") {
            NavDestinations.phoneDestination(it)
        }


        composable("about") {
            NavDestinations.placeholderDestination(it)
        }


        // The entry is passed to studyDestination, which builds the content for this route.
        composable("LiveList") {
            NavDestinations.studyDestination(it)
        }

    }
}
