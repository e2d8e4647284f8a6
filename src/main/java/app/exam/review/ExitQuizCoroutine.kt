/*
 * Leaves the quiz, branching on isSelfTest. A self-test only posts a share-clicked event on the
 * application-scoped event bus, and id is not used there. Otherwise it posts a refresh event
 * carrying id, pops the navigation back stack, and finishes the current activity once that stack
 * is empty.
 */
package app.exam.review

import androidx.navigation.NavHostController

import app.common2.ActivityStack
import app.event.AppEvent

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider

suspend fun ExitQuizCoroutine(
    isSelfTest: Boolean,
    id: String,
    navController: NavHostController
) {

    if (isSelfTest) {

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(AppEvent.EventShareClicked::class.java.name, AppEvent.EventShareClicked, 0L)

    } else {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(AppEvent.LearnActivityRefresh::class.java.name, AppEvent.LearnActivityRefresh(id), 0L)
        navController.popBackStack()
        if (navController.currentBackStack.value.isEmpty()) {
            ActivityStack.currentActivity?.finish()
        }
    }
}
