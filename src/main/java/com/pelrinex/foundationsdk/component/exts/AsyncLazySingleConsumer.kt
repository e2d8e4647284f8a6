/*
 * Adapts a consumer callback to an emitter, turning a null value into an error.
 */
package com.pelrinex.foundationsdk.component.exts

import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import wi.m0_2

/**
 * Consumer<T>实现，将 [AsyncLazy.getAsync] 中的回调转化为 RxJava 的 Single<T>
 */
internal class AsyncLazySingleConsumer<T>(private val emitter: m0_2<T>)
    : PLVSugarUtil.Consumer<T> {
    override fun accept(t: T) {
        // A non-null t goes to onSuccess. A null t skips onSuccess and goes to onError instead.
        t?.let(emitter::onSuccess) ?: emitter.onError(Throwable("Lazy value is null"))
    }
}
