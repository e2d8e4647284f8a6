package com.prinelio.learning.model.teacher

/**
 * Post flags turned into marker text. Each getter returns its tag when the flag is set and an
 * empty string otherwise, so callers can concatenate the results without checks.
 */
interface IPostItem {
    val isEssence: Boolean
    val isTop: Boolean

    /** An empty string, not null, when the post is not essence. */
    val essenceString: String
        get() = if (isEssence) ESSENCE_TAG else ""

    /** An empty string, not null, when the post is not on top. */
    val topString: String
        get() = if (isTop) TOP_TAG else ""

    /**
     * Holds the two tag strings, shared by every implementer.
     */
    companion object {
        const val TOP_TAG = "%?#top#?%"
        const val ESSENCE_TAG = "%?#essence#?%"
    }
}
