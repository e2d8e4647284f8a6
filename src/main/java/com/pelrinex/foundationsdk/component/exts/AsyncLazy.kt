/*
 * Caches a value that a subclass produces through a callback. Once the value is stored, consumers
 * get it at once on the caller's thread; before that, they get it on whatever thread the init
 * callback runs on.
 */
package com.pelrinex.foundationsdk.component.exts

import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import wi.k0_2

/**
 * 变量包装类，满足以下两点之一时可使用该包装类：
 *  1. 任意线程内都可以初始化
 *  2. get时，若变量未初始化需要获取回调（回调线程即为初始化线程）
 */
abstract class AsyncLazy<T> {

    @Volatile
    private var value: Any? = UNINITIALIZED_VALUE

    @Suppress("UNCHECKED_CAST")
    fun getAsync(consumer: PLVSugarUtil.Consumer<T>) {
        // Each call that finds the value unset starts its own onLazyInit. The result that arrives
        // last is the one kept.
        if (value == UNINITIALIZED_VALUE) {
            onLazyInit(object: PLVSugarUtil.Consumer<T> {
                override fun accept(t: T) {
                    // The value is stored before the consumer runs, so a peek made inside the
                    // consumer already sees it.
                    value = t
                    consumer.accept(t)
                }
            })
        } else {
            consumer.accept(value as T)
        }
    }

    abstract fun onLazyInit(consumer: PLVSugarUtil.Consumer<T>)

    fun isInitialized(): Boolean = value != UNINITIALIZED_VALUE

    @Suppress("UNCHECKED_CAST")
    fun peek(): T? = if (value == UNINITIALIZED_VALUE) null else value as T

    /**
     * Every subscription goes through getAsync. A null value is reported as an error rather than a
     * success.
     */
    fun asSingle(): k0_2<T> {
        return k0_2.B<T> { emitter ->
            getAsync(AsyncLazySingleConsumer(emitter))
        }
    }
}
