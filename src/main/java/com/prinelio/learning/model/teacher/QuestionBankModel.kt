/*
 * Parcelable list item that holds checked and expanded flags and a drag orientation. It serves
 * them through IQuestionBankItem and ItemDrag: each flag is read through a property and set
 * through a method of the same name. isItemsExpand can be null as well as true or false.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable

import com.drake.brv.item.ItemDrag

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
open class QuestionBankModel(var isItemChecked: Boolean = false,
                             var isItemsExpand: Boolean? = null,
                             val text: String = "",
                             @Transient open var score: String = "" // subclasses keep their own score field: Gson may see one "score" only
) : KnowledgeUiModel.Item(), IQuestionBankItem, Parcelable, ItemDrag {
    override val isChecked: Boolean
        get() = isItemChecked

    override fun isChecked(isChecked: Boolean) {
        isItemChecked = isChecked
    }

    override val isExpand: Boolean?
        get() = isItemsExpand

    override fun isExpand(isExpand: Boolean?) {
        isItemsExpand = isExpand
    }

    /**
     * Not written to the Parcel, so an unparcelled item comes back with 0 here.
     */
    @IgnoredOnParcel
    override var itemOrientationDrag: Int = 0
}
