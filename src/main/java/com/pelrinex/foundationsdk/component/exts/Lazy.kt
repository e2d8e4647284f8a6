/*
 * Defers creating a value until the first get, then computes it once through the subclass hook.
 */
package com.pelrinex.foundationsdk.component.exts

/**
 * 变量包装类，只满足一种情形即：任意线程内都可以初始化
 */
abstract class Lazy<T> {

    /**
     * Kotlin's default lazy is synchronized, so onLazyInit runs at most once across threads unless
     * it throws.
     */
    private val value: kotlin.Lazy<T> = lazy {
        onLazyInit()
    }

    abstract fun onLazyInit(): T

    fun get(): T {
        return value.value
    }

    fun isInitialized(): Boolean {
        return value.isInitialized()
    }
}
