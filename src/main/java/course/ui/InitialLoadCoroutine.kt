/*
 * A coroutine body that dispatches ResetAction to the view model every time it runs.
 * FirstVisitLoadCoroutine, by contrast, skips its first run.
 */
package course.ui

import com.prinelio.learning.ui.course.SelectCourseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches the reset action when launched.
 */
internal class InitialLoadCoroutine(
    private val viewModel: SelectCourseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dispatch(
            action = SelectCourseAction.ResetAction
        )
    }
}
