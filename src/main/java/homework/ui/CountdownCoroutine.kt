/*
 * Parses endDate, then once a second writes the remaining time into timeOut until the deadline is
 * no longer after now. After that it launches the back navigation on the main dispatcher in the
 * given scope. Any failure other than cancellation is logged and ends the countdown.
 */
package homework.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.time.DateTimeUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

suspend fun CountdownCoroutine(
    scope: CoroutineScope,
    endDate: String?,
    timeOut: MutableState<String>,
    navController: NavHostController,
) {
    try {
        val dateTime = DateTimeUtils.parseDateTime(endDate ?: "")
        // Refresh the remaining time every second until the deadline is reached
        do {
            // The delay comes before each update, so the first value appears after one second, and
            // the body runs at least once even when the deadline has already passed.
            delay(1000)
            timeOut.value = DateTimeUtils.formatRemaining(dateTime)
        } while (!DateTimeUtils.isNotAfterNow(dateTime))
        scope.launch(Dispatchers.Main) {
            NavigateBackCoroutine(navController)
        }
    } catch (throwable: Throwable) {
        // Rethrowing cancellation lets the scope stop this coroutine instead of treating the stop
        // as a logged error.
        if (throwable is CancellationException) throw throwable
        Logger.error(throwable, "出错误了")
    }
}
