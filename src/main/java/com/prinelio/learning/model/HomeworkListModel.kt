/*
 * Wraps a homework list response. isSuccess, getCode and getMessage read the return code and
 * message, and resultData exposes the chapter list. Each chapter is an expandable item whose
 * sublist is its homework list.
 */
package com.prinelio.learning.model

import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.teaching.HomeworkModel
import recycler.ExpandableItem

/**
 * 作业列表
 */
data class HomeworkListModel(
    val returnCode: String?,
    val returnMessage: String?,
    val chapterList: List<ChapterList>?
) : IResult<Any> {

    /**
     * Only the exact code "S0000" counts as success, so a null code fails.
     */
    override fun isSuccess(): Boolean {
        return returnCode == "S0000"
    }

    /**
     * A null code falls back to the caller's default, and getMessage does the same for the
     * message.
     */
    override fun getCode(defaultErrorCode: String): String {
        return returnCode ?: defaultErrorCode
    }

    override fun getMessage(defaultErrorMessage: String): String {
        return returnMessage ?: defaultErrorMessage
    }

    override val resultData: Any?
        get() = chapterList

    data class ChapterList(
        val chapterId: String?,
        val chapterName: String?,
        val sequence: String?,
        val homeworkList: List<HomeworkModel.Data>?
    ) : ExpandableItem {
        override var itemGroupPosition: Int = 0
        override var itemExpand: Boolean = false

        // The sublist always reflects homeworkList; assigned values are stored but not returned
        override var itemSublist: List<Any>? = null
            get() = homeworkList
    }


}
