/*
 * Compares two elements by their selector keys. compareValues sorts null keys first.
 */
package com.pelrinex.foundationsdk.component.collection

class SelectorComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(selector(o1), selector(o2))
    }

}
