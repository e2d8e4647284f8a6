/*
 * Counts down to endTime and writes the formatted remaining time into timeOut once per second.
 * When the end time is reached, it starts ExitQuizCoroutine on the main dispatcher.
 */
package app.exam.review

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.time.DateTimeUtils

suspend fun CoroutineScope.CountdownTimerCoroutine(
    endTime: LocalDateTime?,
    timeOut: MutableState<String>,
    isSelfTest: Boolean,
    id: String,
    navController: NavHostController
) {
    // A null end time means there is no countdown, so nothing is updated and no exit is launched.
    endTime ?: return

    // Refresh the remaining time every second until the end time is reached
    while (true) {
        delay(1_000)
        timeOut.value = DateTimeUtils.formatRemainingMinutes(endTime)
        // The text is updated before this check, so the final tick still writes its value before
        // the loop ends.
        if (DateTimeUtils.isNotAfterNow(endTime)) break
    }

    // This is launched as a child of the receiver scope, so this function does not wait for it to
    // finish.
    launch(Dispatchers.Main) {
        ExitQuizCoroutine(isSelfTest, id, navController)
    }
}
