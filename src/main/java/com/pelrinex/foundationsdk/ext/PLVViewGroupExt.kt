/*
 * Collects a view group's direct children or all of its nested children, and sets a long-click
 * listener across the whole tree.
 */
@file:JvmName("PLVViewGroupExt")

package com.pelrinex.foundationsdk.ext

import android.view.View
import android.view.ViewGroup

fun ViewGroup.children() : List<View> {
    val result = mutableListOf<View>()
    for (i in 0 until childCount) {
        result += getChildAt(i)
    }
    return result
}

/**
 * The order is depth-first: each child comes before its own descendants, for example [A, A1, A2,
 * B].
 */
fun ViewGroup.flatChildren() : List<View> {
    val result = mutableListOf<View>()
    for (child in children()) {
        result += child
        if (child is ViewGroup) {
            result += child.flatChildren()
        }
    }
    return result;
}

/**
 * Sets the listener on this group and every descendant. Passing null clears it from all of them.
 */
fun ViewGroup.setOnLongClickListenerRecursively(listener: View.OnLongClickListener?) {
    setOnLongClickListener(listener)
    flatChildren().forEach {
        it.setOnLongClickListener(listener)
    }
}
