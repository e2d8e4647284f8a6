/*
 * A coroutine body that skips the reset on its first run and dispatches ResetAction on each later
 * run. It tracks this through a shared mutable boolean ref.
 */
package course.ui

import com.prinelio.learning.ui.course.SelectCourseViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches the reset action on every run except the first one.
 */
internal class FirstVisitLoadCoroutine(
    private val isFirst: Ref.BooleanRef,
    private val viewModel: SelectCourseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val first = isFirst.element
        if (!first) {
            viewModel.dispatch(
                action = SelectCourseAction.ResetAction
            )
        }
        // The flag is cleared after the check, so a ref that starts true skips once and then
        // dispatches on every run.
        isFirst.element = false
    }
}
