package com.prinelio.learning.ui.learn.homework

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeworkViewModelFactory(
    val courseId: String,
) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always builds a HomeworkViewModel for the given course id, cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = HomeworkViewModel(courseId)
        return viewModel as T
    }
}
