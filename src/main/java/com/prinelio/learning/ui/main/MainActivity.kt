/*
 * Hosts the main Compose screen and drives the work around it: a privacy consent gate at startup,
 * a floating study overlay, and polling and refreshes that follow which pager page is showing.
 * Control runs mostly through the application-scoped event bus. Navigation changes post
 * EventMainLifecycle events, and onResume/onPause build them directly; both reach
 * updateTabVisibility, which starts or stops polling and refreshes data. Page-select events scroll
 * the pager, and in-progress-course events fill the overlay. All coroutines run in a MainScope
 * that onDestroy cancels.
 */
package com.prinelio.learning.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.calravex.UserSession
import app.time.LinkSpan
import com.baidu.mobstat.StatService
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.common.BaseComposeActivity
import com.prinelio.learning.initializer.BaiduInitializer
import com.prinelio.learning.ui.classInfo.BeHavingClassActivity
import com.prinelio.learning.ui.dialog.showScrollContentDialog
import com.prinelio.learning.ui.web.WebActivity
import app.common.PushInitializer
import app.data.AppServices
import app.event.AppEvent.EventMainLifecycle
import app.event.AppEvent.EventSelectMainPageIndex
import app.event.AppEvent.EventShowInProgressCourseTips
import app.event.AppEvent.EventSyncDone
import floatlayout.FloatLayoutHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import app.calravex.UnreadCountStore
import logging.Logger
import app.navigation.MainScreen
import app.navigation.getPagerState
import app.settings.isPrivacyAuthorized
import app.settings.setPrivacyAuthorized
import com.google.accompanist.pager.ExperimentalPagerApi
import com.drake.spannable.replaceSpan
import app.time.LegalUrls

/**
 * The CoroutineScope is backed by scope, so every bare launch in this class is cancelled when
 * onDestroy calls scope.cancel().
 */
class MainActivity : BaseComposeActivity(), CoroutineScope {
    private val scope = MainScope()
    /**
     * Set in onResume and cleared in onPause. The course-tips observer reads it so the overlay
     * only appears while the activity is in the foreground.
     */
    private var resumed = false
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Created on first use, which is at the latest the updateTabVisibility call in onResume.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MainVM::class.java)
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    override fun Content() {
        MainScreen()
    }


    /**
     * A singleton object, so the same instance is both added in onCreate and removed in onDestroy.
     * It reports visible=true only for the exact route "main"; a null route counts as not main.
     */
    private object MainDestinationListener :
        NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            Logger.log("destination.route" + destination.route)
            val isMain = "main" == (destination.route)
            if (isMain) {
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                    EventMainLifecycle::class.java.name,
                    EventMainLifecycle(getPagerState()?.currentPage, true),
                    10L
                );
            } else {
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                    EventMainLifecycle::class.java.name,
                    EventMainLifecycle(getPagerState()?.currentPage, false),
                    0L
                );
            }
        }
    }

    /**
     * If consent was stored earlier, this goes straight to initAnalytics. Otherwise, declining
     * finishes the activity and accepting stores the flag first. Either way, initAnalytics runs
     * only once consent exists.
     */
    private fun showPrivacyDialog() {
        if (AppServices.PreferenceStore.isPrivacyAuthorized()) {
            initAnalytics()
            return
        }
        val message = getString(R.string.privacy_authorization_content)
            .format(
                getString(R.string.user_agreement),
                getString(R.string.privacy_policy),
            )
        // Finds each localized link label inside the formatted message and turns it into a
        // clickable LinkSpan. Each span opens WebActivity with its own URL and title.
        val message_span = message
            .replaceSpan(getString(R.string.user_agreement)) {
                LinkSpan(this@MainActivity, R.color.color_5074fe, null) {
                    WebActivity.start(this@MainActivity,LegalUrls.userPrivacyUrl,"用户协议");
                }
            }
            .replaceSpan(getString(R.string.privacy_policy)) {
                LinkSpan(this@MainActivity, R.color.color_5074fe, null) {
                    WebActivity.start(this@MainActivity,LegalUrls.privacyPolicyUrl,"隐私政策");
                }
            }

        showScrollContentDialog(getString(R.string.privacy_authorization_title), message_span) {
            agreed -> if (!agreed) {
                finish()
            } else {
                AppServices.PreferenceStore.setPrivacyAuthorized()
                initAnalytics()
            }
        }
    }
    /**
     * Baidu statistics authorization is switched on only when BaiduInitializer.authorized is
     * false. Push setup and afterAuthorization then run on every call.
     */
    private fun initAnalytics() {
        if (!BaiduInitializer.authorized) {
            // 尚未授权时，开启百度统计授权
            StatService.setAuthorizedState(this, true)
        }
        // 执行后续启动过程
        PushInitializer.initPush(this)
        afterAuthorization()
    }

    private fun afterAuthorization(){
    }

    /**
     * Makes two independent decisions. Polling runs only when the tab is visible and on page 0 or
     * 2; in every other case the overlay is hidden and polling cancelled. The personal-center and
     * unread refresh needs visible on page 0 or 1. Example: visible on page 1 stops polling but
     * refreshes. Visible on page 2 polls without refreshing. A null page (no pager state) stops
     * polling and skips the refresh.
     */
    private fun updateTabVisibility(event: EventMainLifecycle) {
        Logger.log("当前的index" + (event.currentPageIndex) + " 是否可见" + (event.isVisible))
        if (event.isVisible) {
            if (event.currentPageIndex == 0 || event.currentPageIndex == 2 ) {
                viewModel.restartPolling()
            } else {
                FloatLayoutHelper.hideFloatLayout()
                viewModel.cancelPolling()
            }
        } else {
            FloatLayoutHelper.hideFloatLayout()
            viewModel.cancelPolling()
        }

        if (event.isVisible) {
            if ( event.currentPageIndex == 0 || event.currentPageIndex == 1) {
                viewModel.refreshPersonalCenter()
                // Runs on the IO dispatcher inside this activity's scope, so it is cancelled with
                // the activity.
                launch(Dispatchers.IO) { UnreadCountStore.fetchUnreadCount() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // UserSession's login state is a Compose state: made here before the first composition, not by the first
        // request's thread meanwhile (which the composition's snapshot can't read: BookmarkIcon's readFlag threw)
        UserSession.isLoggedIn()
        val inflater = LayoutInflater.from(this)
        // The decor view is passed only for layout params, with attachToRoot false. The view is
        // then added to the decor view explicitly, which places it above the Compose content.
        val float = inflater.inflate(R.layout.float_study, (window.decorView as ViewGroup), false)

        (window.decorView as ViewGroup).addView(float)

        // Each observer delivers on Main.immediate and only while the activity is at least
        // STARTED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            this,
            EventSelectMainPageIndex::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: EventSelectMainPageIndex ->
            // the pager animates on Compose's frame clock, which only AndroidUiDispatcher.Main carries
            launch(AndroidUiDispatcher.Main) {
                val state = getPagerState()
                if (state != null) {
                    state.animateScrollToPage(event.selectIndex)
                }
                // animateScrollToPage suspends until the scroll ends, so EventSyncDone is posted
                // afterwards. It is still posted when the pager state is null and no scroll
                // happened.
                if (event.selectIndex == 2) {
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(EventSyncDone::class.java.name, EventSyncDone, 0L)
                }
            }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            this, EventMainLifecycle::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { event: EventMainLifecycle -> updateTabVisibility(event) }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            this,
            EventShowInProgressCourseTips::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: EventShowInProgressCourseTips ->
            if (resumed) {
                // The overlay appears only on page 0 or 2, the same pages that keep polling, and
                // only while the back stack's top route is "main". Any other page or route drops
                // the event.
                if ((getPagerState()?.currentPage == 0 || getPagerState()?.currentPage == 2)) {
                    val route = navController?.currentBackStackEntry?.destination?.route;
                    if (route !="main") {
                        return@observeEvent
                    }
                } else {
                    return@observeEvent
                }
                val text: String
                val action: () -> Unit
                // Example: one live and one offline course total 2, so the generic text opens
                // BeHavingClassActivity. Exactly one live course uses its className, or an empty
                // string if that is null. Otherwise the first offline course is used.
                if (event.livingList.size + event.offlineList.size > 1) {
                    text = "你有多个课程"
                    action = {
                        BeHavingClassActivity.start(this)
                    }
                } else if (event.livingList.isNotEmpty()) {
                    val liveCourse = event.livingList[0]
                    text = liveCourse.className ?: ""
                    action = {
                        viewModel.joinLiveClass(
                            this, liveCourse
                        )
                    }
                } else {
                    val offlineCourse = event.offlineList[0]
                    text = offlineCourse.name
                    action = {
                        viewModel.joinOfflineCourse(this, offlineCourse)
                    }
                }
                FloatLayoutHelper.showFloatLayout(
                    text,
                    action
                )
            }
        }
        
        // Registers the listener 100 ms after onCreate, on the main scope. navController must be
        // non-null by then or the !! throws. If the activity is destroyed before the delay ends,
        // scope cancellation skips registration.
        launch {
            delay(100);
            navController!!.addOnDestinationChangedListener(MainDestinationListener)
        }
        // Runs on every creation and returns at once through initAnalytics when consent was
        // already stored.
        showPrivacyDialog();
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same singleton listener. The safe call tolerates a null navController.
        navController?.removeOnDestinationChangedListener(MainDestinationListener);
        scope.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Called directly rather than through the bus. It stops polling and hides the overlay even
        // though the destination has not changed.
        resumed = false;
        updateTabVisibility(EventMainLifecycle(getPagerState()?.currentPage, false))
    }

    override fun onResume() {
        super.onResume()
        resumed = true;
        // Re-applies the page rules for whichever page is current, so polling and refreshes resume
        // only where updateTabVisibility allows them.
        updateTabVisibility(EventMainLifecycle(getPagerState()?.currentPage, true))
    }


}
