package com.prinelio.learning.model.teacher

import recycler.ExpandableItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterList(
  val chapterId: String?,
  val chapterName: String?,
  val sequence: String?,
  val homeworkList: List<HomeworkModel>?,
) : ExpandableItem {
  /**
   * These are not constructor parameters. When JSON omits them they keep these defaults.
   */
  override var itemExpand: Boolean = false
  override var itemGroupPosition: Int = 0
  // The stored value is kept, but reads always return the homework list.
  override var itemSublist: List<Any>? = null
    get() = homeworkList
}
