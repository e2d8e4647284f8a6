/*
 * Builds RecommendCourseViewModel with the given id, since its constructor needs an argument that
 * a no-argument instance factory cannot supply.
 */
package com.prinelio.learning.ui.course

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RecommendCourseViewModelFactory(private val id: String): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RecommendCourseViewModel(id) as T
    }
}
