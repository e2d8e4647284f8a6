/*
 * Caps how many instances a wrapped pool keeps, while every other call passes straight through to
 * it.
 */
package com.pelrinex.foundationsdk.component.pool

internal class SizeLimitedPool<T : Any>(
    private val target: IPLVObjectPool<T>,
    private val size: Int
) : IPLVObjectPool<T> by target {

    override fun release(instance: T): Boolean {
        // A size of zero or below turns the cap off. For example, with size 3 and 3 instances
        // pooled, the release is rejected.
        if (size > 0 && size() >= size) {
            return false
        }
        return target.release(instance)
    }
}
