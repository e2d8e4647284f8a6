/*
 * Helpers that reach an EventBusCore ViewModel to remove an event's observers, count them or clear
 * its sticky value. Each action has two forms: one looks up the instance held by a given
 * ViewModelStoreOwner, the other looks up the application-wide instance. Both key the event by its
 * class name, but they act on different EventBusCore instances, so one does not touch the other.
 * launchWhenStateAtLeast runs a coroutine gated by the owner's lifecycle.
 */
package app.eventbus.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 与 EventBusCore 及 Jetpack Lifecycle 配合使用的工具函数
 */

/**
 * 在指定的 ViewModelStoreOwner 作用域中取消订阅
 */
fun <T> unsubscribeInScope(scope: ViewModelStoreOwner, event: Class<T>) {
    // Class.name is the JVM name, so a nested event class is keyed as Outer$Inner.
    val eventName = event.name
    // ViewModelProvider returns the owner's existing EventBusCore or creates one, so calling this
    // on a fresh owner creates an empty instance.
    ViewModelProvider(scope).get(EventBusCore::class.java).removeEvent(eventName)
}

/**
 * 在 Application 级别取消订阅
 */
fun <T> unsubscribe(event: Class<T>) {
    val eventName = event.name
    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).removeEvent(eventName)
}

/**
 * 在指定的 ViewModelStoreOwner 作用域中获取当前订阅者数量
 */
fun <T> countSubscribersInScope(scope: ViewModelStoreOwner, event: Class<T>): Int {
    val eventName = event.name
    return ViewModelProvider(scope).get(EventBusCore::class.java).getEventObserverCount(eventName)
}

/**
 * 在 Application 级别获取订阅者数量
 */
fun <T> countSubscribers(event: Class<T>): Int {
    val eventName = event.name
    return ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).getEventObserverCount(eventName)
}

/**
 * 在指定的 ViewModelStoreOwner 作用域中清除粘性事件
 */
fun <T> clearStickyInScope(scope: ViewModelStoreOwner, event: Class<T>) {
    val eventName = event.name
    ViewModelProvider(scope).get(EventBusCore::class.java).clearStickyEvent(eventName)
}

/**
 * 在 Application 级别清除粘性事件
 */
fun <T> clearSticky(event: Class<T>) {
    val eventName = event.name
    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).clearStickyEvent(eventName)
}

/**
 * 在生命周期至少达到 minState 时执行 block
 */
fun <T> LifecycleOwner.launchWhenStateAtLeast(
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): Job {
    // The Job belongs to lifecycleScope and is cancelled when the owner is destroyed.
    return lifecycleScope.launch {
        // block starts once the state reaches minState and is paused while the lifecycle is below
        // it.
        lifecycle.whenStateAtLeast(minState, block)
    }
}
