/*
 * Always returns a NoteViewModel built with the stored course id, whatever class is asked for.
 */
package com.prinelio.learning.ui.learn.note

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NoteViewModelFactory(private val courseId:String) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NoteViewModel(courseId) as T
    }
}
