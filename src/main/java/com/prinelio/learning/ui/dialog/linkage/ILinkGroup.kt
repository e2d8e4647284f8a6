package com.prinelio.learning.ui.dialog.linkage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface ILinkGroup : Parcelable {
    fun getValue() = ""
    var isSelected: Boolean
    fun getGroupName(): String
    fun getModels(): List<ILinkGroup>
    /**
     * The default ignores the list, and AllLinkGroup keeps it, so its childList stays as
     * constructed.
     */
    fun setModels(list: List<ILinkGroup>) {
    }
    fun copyGroup(): ILinkGroup
    @Parcelize
    data class AllLinkGroup(
        override var isSelected: Boolean = true,
        val childList: List<ILinkGroup> = emptyList(),
        private val groupName: String = "全部"
    ) : ILinkGroup {
        override fun getGroupName(): String = groupName
        override fun getModels(): List<ILinkGroup> = childList
        /**
         * Shallow: the copy shares childList.
         */
        override fun copyGroup(): ILinkGroup = copy()
    }
}
