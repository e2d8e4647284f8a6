package com.prinelio.learning.ui.learn.teaching

import course.navigation.TeachingAction

/**
 * A callback object that dispatches the check-in action to the view model when invoked.
 */
class CheckInActionHandler(
    private val viewModel: TeachingViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.dispatch(TeachingAction.CheckInAction)
    }
}
