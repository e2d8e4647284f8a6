/*
 * Runs acquire and release under this wrapper's own lock. Calls to size are delegated without the
 * lock.
 */
package com.pelrinex.foundationsdk.component.pool

internal class SynchronizedPool<T : Any>(
    private val target: IPLVObjectPool<T>,
) : IPLVObjectPool<T> by target {

    @Synchronized
    override fun acquire(): T? = target.acquire()

    @Synchronized
    override fun release(instance: T): Boolean {
        return target.release(instance)
    }
}
