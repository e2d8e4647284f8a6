package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import app.calravex.UserSession

class LogoutDelayCoroutine {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The logout request runs in the background; the result is not awaited.
        scope.async(Dispatchers.IO) { LogoutRequestCoroutine().invoke() }
        // Navigation waits only 10 ms, never for the logout result.
        delay(10)
        UserSession.navigateAfterLogout(false)
    }
}
