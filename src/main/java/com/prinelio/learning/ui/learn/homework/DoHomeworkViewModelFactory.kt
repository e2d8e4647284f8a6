/*
 * Builds DoHomeworkViewModel from the given course and homework IDs, ignoring the requested
 * modelClass and casting the result to it.
 */
package com.prinelio.learning.ui.learn.homework

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DoHomeworkViewModelFactory(
    private val courseId :String,
    private val homeworkId :String
): ViewModelProvider.NewInstanceFactory(){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DoHomeworkViewModel(courseId,homeworkId) as T
    }


}
