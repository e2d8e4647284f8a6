/*
 * Builds a HomeworkReportViewModel for a fixed course and homework id, so the ViewModel store can
 * create it with constructor arguments.
 */
package com.prinelio.learning.ui.learn.homework

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeworkReportViewModelFactory(
    val courseId: String,
    val homeworkId: String
) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = HomeworkReportViewModel(courseId, homeworkId)
        // The requested modelClass is never checked, so this factory always returns a
        // HomeworkReportViewModel cast to T.
        return viewModel as T
    }
}
