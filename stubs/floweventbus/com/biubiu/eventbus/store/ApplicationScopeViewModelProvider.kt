// Stand-in for flow-event-bus's ApplicationScopeViewModelProvider (com.github.biubiuqiu0:flow-event-bus, not served):
// view models kept for the whole process in one ViewModelStore, so every screen shares the same EventBusCore.
package com.biubiu.eventbus.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object ApplicationScopeViewModelProvider : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    private val provider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())

    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T = provider[modelClass]
}
