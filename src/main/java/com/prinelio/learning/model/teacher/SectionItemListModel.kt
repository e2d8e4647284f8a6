package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.base.IResult

/** The items of one section (teaching API answer; the whole answer is its own payload). */
data class SectionItemListModel(
    val dataList: List<Item>,
    val returnCode: String?,
    val returnMessage: String?
) : IResult<SectionItemListModel> {
    override val code: String? get() = returnCode
    override val msg: String? get() = returnMessage
    override val data: SectionItemListModel get() = this
    override fun isSuccess(): Boolean = code == "S0000"
}
