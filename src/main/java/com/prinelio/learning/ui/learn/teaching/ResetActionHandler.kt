package com.prinelio.learning.ui.learn.teaching

import course.navigation.TeachingAction

/**
 * A callback object that dispatches DismissAction to the view model when invoked.
 */
class ResetActionHandler(
    private val viewModel: TeachingViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.dispatch(TeachingAction.DismissAction)
    }
}
