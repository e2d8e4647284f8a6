/*
 * Parcelable region tree node whose string form is just its name, or empty when the name is null.
 */
package com.prinelio.learning.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaModel(
    val child: List<AreaModel>?,
    val id: Int?,
    val level: Int?,
    val name: String?,
    val parentId: Int?,
) : Parcelable {
    override fun toString(): String {
        return name ?: ""
    }

    /**
     * Matches the level value set by getFakeAreaModel.
     */
    fun isFake() = level != null && level == -10086
}
