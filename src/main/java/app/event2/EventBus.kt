/*
 * Posts an event to an EventBusCore view model, held either by a given ViewModelStoreOwner or at
 * application scope. T's class name is the key, and timeMillis is passed through unchanged.
 */
package app.event2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider

/**
 * 向给定作用域的事件总线发送事件，以 [T] 的类名作为事件键。
 */
inline fun <reified T> postToScope(scope: ViewModelStoreOwner, event: T, timeMillis: Long = 0) {
    val bus = ViewModelProvider(scope).get(EventBusCore::class.java)
    // The !! throws NullPointerException when the event is null.
    bus.postEvent(T::class.java.name, event!!, timeMillis)
}

/**
 * 向应用级事件总线发送事件，以 [T] 的类名作为事件键。
 */
inline fun <reified T> postToApp(event: T, timeMillis: Long = 0) {
    val bus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
    bus.postEvent(T::class.java.name, event!!, timeMillis)
}
