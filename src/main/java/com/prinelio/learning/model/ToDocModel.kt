/*
 * Groups course identifiers with an optional chapter, section and item in one mutable object.
 */
package com.prinelio.learning.model

import com.prinelio.learning.model.teaching.Chapter
import com.prinelio.learning.model.teaching.Item
import com.prinelio.learning.model.teaching.Section

/**
 * Strings default to empty and references to null, so an empty instance can be filled later;
 * nothing ties dataModel to item.
 */
data class ToDocModel(
    var courseId: String = "",
    var courseImageUrl: String = "",
    var courseName: String = "",
    var teachingClassId: String = "",
    var teachingLearningCode: String = "",
    var chapter: Chapter? = null,
    var section: Section? = null,
    var item: Item? = null,

    var dataModel: Item.DataModel? = null
)
