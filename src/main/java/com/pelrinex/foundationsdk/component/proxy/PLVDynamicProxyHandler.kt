package com.pelrinex.foundationsdk.component.proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal class PLVDynamicProxyHandler(
    private val targets: Array<out Any?>
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // Null targets are skipped but still yield null; the last element's result, or null with
        // no targets, is returned. A null for a primitive return type becomes that type's zero
        // value, as the proxy cannot return null there.
        return targets.map {
            it?.let { target ->
                args.orEmpty().let { a ->
                    method.invoke(target, *a)
                }
            }
        }.lastOrNull() ?: method.returnType.takeIf { it.isPrimitive && it != Void.TYPE }
            ?.let { java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(it, 1), 0) }
    }
}
