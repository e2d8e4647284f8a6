/*
 * Expanded and checked state, read as properties, set by same-named functions.
 */
package com.prinelio.learning.model.teacher

interface IQuestionBankItem {
    val isExpand: Boolean?
    fun isExpand(isExpand: Boolean?)
    val isChecked: Boolean
    fun isChecked(isChecked: Boolean)
}
