/*
 * A click callback that sends ResetAction to the given view model each time it is invoked.
 */
package course.ui

import com.prinelio.learning.ui.course.SelectCourseViewModel

/**
 * Dispatches the reset action on click.
 */
internal class SelectCourseClickAction(
    private val viewModel: SelectCourseViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.dispatch(action = SelectCourseAction.ResetAction)
    }
}
