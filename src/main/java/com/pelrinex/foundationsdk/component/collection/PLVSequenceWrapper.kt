/*
 * Builds lazy, push-driven pipelines over collections. Operators like map, filter, take and
 * flatMap return an anonymous wrapper that captures the previous wrapper, consumes it on demand
 * and forwards elements into the given sink. Nothing flows until a terminal call such as forEach,
 * toMutableList, all or toObservable calls consume on the last wrapper. Each terminal call reruns
 * the whole chain from the source. sortedBy, distinctBy and distinct instead collect elements
 * immediately.
 */
package com.pelrinex.foundationsdk.component.collection

import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import io.reactivex.Observable

/**
 * 对集合的函数式操作封装
 */
abstract class PLVSequenceWrapper<T> {

    /**
     * Pushes every element into sink in order. Operators implement this by calling the upstream
     * wrapper's consume.
     */
    abstract fun consume(sink: (T) -> Unit)

    /**
     * Eager: collects the chain now and sorts it stably. compareValues places null keys before
     * non-null ones.
     */
    fun <R : Comparable<R>> sortedBy(selector: (T) -> R?) = wrap(toMutableList().sortedWith(object : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val equRes = compareValues(selector(o1), selector(o2))
            return equRes
        }

    }))

    fun take(n: Int): PLVSequenceWrapper<T> {
        val preBuilder = this

        return object : PLVSequenceWrapper<T>() {

            override fun consume(sink: (T) -> Unit) {
                // The counter is created per consume call, so the wrapper can be consumed
                // repeatedly. The upstream is still walked past n: take(2) on a,b,c emits a,b and
                // skips c, and n <= 0 emits nothing.
                var tempCounter = 0
                preBuilder.consume {
                    if (tempCounter++ < n) {
                        sink(it)
                    }
                }
            }
        }
    }

    fun all(predicate: (T) -> Boolean): Boolean {
        // Collects every element before testing, so stopping early saves only predicate calls.
        // Empty input gives true here, false in any and true in none.
        toMutableList().forEach {
            if (!predicate(it)) {
                return false
            }
        }
        return true
    }

    fun any(predicate: (T) -> Boolean): Boolean {
        toMutableList().forEach {
            if (predicate(it)) {
                return true
            }
        }
        return false
    }

    fun none(predicate: (T) -> Boolean): Boolean {
        toMutableList().forEach {
            if (predicate(it)) {
                return false
            }
        }
        return true
    }

    fun filterNotNull(): PLVSequenceWrapper<T> {
        return this.filter { it != null }
    }

    fun drop(n: Int): PLVSequenceWrapper<T> {
        val preBuilder = this

        return object : PLVSequenceWrapper<T>() {
            override fun consume(sink: (T) -> Unit) {
                var tempCounter = 0
                preBuilder.consume {
                    // For drop(1) on a,b,c, the counter values 0,1,2 are compared before
                    // incrementing, so only b and c pass.
                    if (tempCounter++ >= n) {
                        sink(it)
                    }
                }
            }
        }
    }

    fun <R> map(mapper: (T) -> R): PLVSequenceWrapper<R> {
        val preBuilder = this

        return object : PLVSequenceWrapper<R>() {
            override fun consume(sink: (R) -> Unit) {
                preBuilder.consume {
                    sink(mapper(it))
                }
            }
        }
    }

    fun <R> flatMap(mapper: (T) -> PLVSequenceWrapper<R>): PLVSequenceWrapper<R> {
        val preBuilder = this
        return object : PLVSequenceWrapper<R>() {

            override fun consume(sink: (R) -> Unit) {
                preBuilder.consume {
                    // Each inner sequence is fully consumed into the same sink before the next
                    // outer element.
                    mapper(it).consume(sink)
                }
            }
        }
    }

    fun filter(predicate: (T) -> Boolean): PLVSequenceWrapper<T> {
        val preBuilder = this
        return object : PLVSequenceWrapper<T>() {

            override fun consume(sink: (T) -> Unit) {
                preBuilder.consume {
                    if (predicate(it)) {
                        sink(it)
                    }
                }
            }
        }
    }

    fun forEach(consumer: (T) -> Unit) {
        consume(consumer)
    }

    fun onEach(consumer: (T) -> Unit): PLVSequenceWrapper<T> {
        val preBuilder = this

        return object : PLVSequenceWrapper<T>() {
            override fun consume(sink: (T) -> Unit) {
                preBuilder.consume {
                    // Runs only when a terminal call consumes the chain, and before downstream
                    // operators see the element.
                    consumer(it)
                    sink(it)
                }
            }
        }
    }

    fun forEach(consumer: PLVSugarUtil.Consumer<T>) {
        consume {
            consumer.accept(it)
        }
    }

    fun onEach(consumer: PLVSugarUtil.Consumer<T>): PLVSequenceWrapper<T> {
        return onEach {
            consumer.accept(it)
        }
    }

    fun <K> distinctBy(selector: (T) -> K): PLVSequenceWrapper<T> {
        val tempSet = HashSet<K>()
        val tempArrayList = ArrayList<T>()

        toMutableList().forEach {
            val selectKey = selector(it)
            // Eager. HashSet.add returns false for a repeated key, so only the first element per
            // key is kept, in source order.
            if (tempSet.add(selectKey)) {
                tempArrayList.add(it)
            }
        }

        return wrap(tempArrayList)
    }

    fun distinct(): PLVSequenceWrapper<T> {
        return wrap(toMutableSet())
    }

    fun toMutableList(): MutableList<T> {
        val tempArrayList = ArrayList<T>()
        consume {
            tempArrayList.add(it)
        }

        return tempArrayList
    }

    fun toMutableSet(): MutableSet<T> {
        // Drops equal duplicates while keeping first-seen order.
        val tempSet = LinkedHashSet<T>()
        consume {
            tempSet.add(it)
        }

        return tempSet
    }

    fun toObservable(): Observable<T> {
        return Observable.create {
            // Each subscription reruns the chain synchronously. The !! throws for a null element.
            consume { t: T ->
                it.onNext(t!!)
            }
            it.onComplete()
        }
    }

    companion object {

        @JvmStatic
        fun <T> wrap(iterable: Iterable<T>): PLVSequenceWrapper<T> {
            return object : PLVSequenceWrapper<T>() {
                override fun consume(sink: (T) -> Unit) {
                    // A fresh iterator per consume lets the wrapper be consumed again if the
                    // iterable allows it.
                    val i = iterable.iterator()

                    while (i.hasNext()) {
                        sink(i.next())
                    }
                }
            }
        }

        @JvmStatic
        fun <T> wrap(array: Array<T>): PLVSequenceWrapper<T> {
            // asList is a view, so later writes to the array appear in later consumes.
            return wrap(array.asList())
        }

        @JvmStatic
        fun <T> just(vararg elements: T): PLVSequenceWrapper<T> {
            return wrap(elements.asList())
        }
    }

}
