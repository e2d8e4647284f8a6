package com.prinelio.learning.model

import recycler.ExpandableItem

/**
 * itemSublist may be null rather than empty; isSubjective is fixed per group.
 */
class QuestionGroupModel(
    override var itemGroupPosition: Int = 0,
    override var itemSublist: List<Any>?,
    val isSubjective: Boolean
) : ExpandableItem {

    // Groups are always shown expanded; the stored value is never read back
    override var itemExpand: Boolean = true
        get() = true
        set(value) {
            field = value
        }

}
