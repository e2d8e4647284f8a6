// Stand-in for lazybones' lifecycleAware (com.github.skydoves:lazybones, not served): a value made on first use, or
// when its owner reaches ON_CREATE, where the onCreate block runs on it.
package com.skydoves.lazybones

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun <T : Any> LifecycleOwner.lifecycleAware(initializer: () -> T) = LifecycleAwareProperty(this, initializer)

class LifecycleAwareProperty<T : Any>(owner: LifecycleOwner, initializer: () -> T) {
    private val value = lazy(initializer)
    private var onCreate: (T.() -> Unit)? = null

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) onCreate?.invoke(value.value)
        })
    }

    fun onCreate(block: T.() -> Unit) = apply { onCreate = block }

    fun lazy(): Lazy<T> = value
}
