/*
 * Defines a parcelable, selectable group node that can hold child groups, and a default group that
 * starts selected and exposes its own child list as its models.
 */
package com.prinelio.learning.ui.dialog.linkage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface ILinkGroup : Parcelable {
    val value: String
        get() = ""
    var isSelected: Boolean
    val groupName: String
    val models: List<ILinkGroup>
    fun setModels(list: List<ILinkGroup>) {
    }
    fun copyGroup(): ILinkGroup
    @Parcelize
    data class AllLinkGroup(
        override var isSelected: Boolean = true,
        val childList: List<ILinkGroup> = emptyList(),
        override val groupName: String = "全部"
    ) : ILinkGroup {
        override val models: List<ILinkGroup>
            get() = childList
        /**
         * copy() on a data class is shallow, so the copy shares the same childList with the
         * original.
         */
        override fun copyGroup(): ILinkGroup = copy()
    }
}
