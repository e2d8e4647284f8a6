package com.prinelio.learning.model.teacher

/**
 * Returns a new list with an AllMultiMenuData entry first. An empty receiver gives one item.
 */
fun List<IMultiMenuData>.joinDefaultData(defaultText :String? = null): List<IMultiMenuData> {
    val result = arrayListOf<IMultiMenuData>(
        AllMultiMenuData(
            text = defaultText
        )
    )
    result.addAll(this)
    return result
}
