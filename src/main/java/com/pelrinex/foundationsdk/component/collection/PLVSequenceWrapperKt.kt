/*
 * Sorts a wrapped sequence by natural order and returns it in a new wrapper.
 */
package com.pelrinex.foundationsdk.component.collection

fun <T: Comparable<T>> PLVSequenceWrapper<T>.sorted(): PLVSequenceWrapper<T> {
    return PLVSequenceWrapper.wrap(toMutableList().sortedWith(Comparator { t1, t2 -> compareValues(t1, t2) }))
}
