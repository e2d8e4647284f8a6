/*
 * A first-in, first-out pool of reusable instances with no size bound and no locking.
 */
package com.pelrinex.foundationsdk.component.pool

import java.util.ArrayDeque

class PLVObjectPool<T : Any> : IPLVObjectPool<T> {

    private val pool = ArrayDeque<T>()

    /**
     * Returns null when the pool is empty.
     */
    override fun acquire(): T? = pool.poll()

    /**
     * ArrayDeque has no capacity limit, so this accepts every instance.
     */
    override fun release(instance: T): Boolean =  pool.offer(instance)

    override fun size(): Int = pool.size
}
