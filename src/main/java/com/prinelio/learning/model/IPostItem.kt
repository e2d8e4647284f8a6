/*
 * Supplies marker strings for pinned and featured posts. Each getter returns its tag only when the
 * matching flag is true, and otherwise returns an empty string.
 */
package com.prinelio.learning.model

/**
 * 用于帖子等Item置顶
 */
interface IPostItem {

    companion object {

        val TOP_TAG = "%?#top#?%"
        val ESSENCE_TAG = "%?#essence#?%"
    }

    /**
     * 是否置顶
     */
    val isTop: Boolean

    fun getTopString(): String {
        return if (isTop) TOP_TAG else ""
    }

    /**
     * 是否加精
     */
    val isEssence: Boolean

    fun getEssenceString(): String {
        return if (isEssence) ESSENCE_TAG else ""
    }


}
