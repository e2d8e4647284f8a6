/*
 * Passes the course and note ids into NoteDetailViewModel's constructor, and returns that type
 * whatever model class is asked for.
 */
package com.prinelio.learning.ui.learn.note

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NoteDetailViewModelFactory(
    private val courseId: String,
    private val noteId: String
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NoteDetailViewModel(courseId, noteId) as T
    }
}
