/*
 * Builds an interface proxy that sends each call to several targets in order and returns the last
 * target's result.
 */
package com.pelrinex.foundationsdk.component.proxy

import java.lang.reflect.Proxy

class PLVDynamicProxy<T : Any> private constructor(private val clazz: Class<T>) {

    companion object {
        @JvmStatic
        fun <T : Any> forClass(clazz: Class<T>): PLVDynamicProxy<T> = PLVDynamicProxy(clazz)
    }

    /**
     * clazz must be an interface; otherwise Proxy.newProxyInstance throws
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    fun proxyAll(vararg targets: T): T {
        return Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz),
            PLVDynamicProxyHandler(targets)
        ) as T
    }

}
