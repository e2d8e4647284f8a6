package com.prinelio.learning.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The view model this owner keeps for [VM], made by [create] the first time. */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.createViewModel(crossinline create: () -> VM): VM =
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    })[VM::class.java]

/** The view model this owner keeps for [VM]; [viewModel] becomes it the first time. */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.createViewModel(viewModel: VM): VM = createViewModel { viewModel }
