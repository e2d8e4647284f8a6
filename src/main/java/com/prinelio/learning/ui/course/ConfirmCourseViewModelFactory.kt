/*
 * Builds ConfirmCourseViewModel for one orderId, ignoring the requested class and casting
 * unchecked.
 */
package com.prinelio.learning.ui.course

class ConfirmCourseViewModelFactory(private val orderId: String) : androidx.lifecycle.ViewModelProvider.NewInstanceFactory(){
override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
    return ConfirmCourseViewModel( orderId) as T

}
}
