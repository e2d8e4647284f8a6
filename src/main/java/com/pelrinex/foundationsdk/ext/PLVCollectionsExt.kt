/*
 * Sums a Long selector over an iterable. An empty iterable gives 0.
 */
@file:JvmName("PLVCollectionsExt")

package com.pelrinex.foundationsdk.ext

inline fun <T> Iterable<T>.sumOf(selector: (T) -> Long): Long {
    var sum = 0L
    for (element in this) {
        sum += selector(element)
    }
    return sum
}
