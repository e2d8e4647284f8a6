/*
 * Supplies SearchViewModel instances built with a fixed search keyword, returning one for any
 * requested class through an unchecked cast.
 */
package com.prinelio.learning.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// ViewModelFactory，用于带参数创建 ViewModel
class SearchViewModelFactory(private val keyword: String) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SearchViewModel(keyword) as T
    }
}
