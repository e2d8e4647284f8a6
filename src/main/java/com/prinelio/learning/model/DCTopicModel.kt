package com.prinelio.learning.model

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import menu.MenuItem2

data class DCTopicModel(
    @SerializedName("dictType")
    val dictType: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("value")
    val value: String?
):BaseObservable(), MenuItem2 {
    /**
     * The dictionary value serves as the menu id, so two topics with the same value share an id.
     */
    override val id: String?
        get() =value
    override val name: String get() = label ?: ""
    /**
     * Not a constructor property, so selecting a topic does not change its equality.
     */
    override var isSelected: Boolean= false

    override var parentName: String?= null
    // A topic never has children: the stored list is kept but always reads back empty
    override var childList: List<MenuItem2>? =null
        get() = emptyList()

}
