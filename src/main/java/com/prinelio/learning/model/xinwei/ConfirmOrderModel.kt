/*
 * Immutable order-confirmation data that reuses SelectCourseListModel.Site.Course entries and adds
 * two Boolean flags, a note string and templateOrderNum.
 */
package com.prinelio.learning.model.xinwei

data class ConfirmOrderModel(
    val courseList: List<SelectCourseListModel.Site.Course>,
    val needApply: Boolean,
    val needInvoice: Boolean,
    val purchaseCourseNote: String,
    val templateOrderNum: Int
)
