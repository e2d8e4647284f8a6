/*
 * Describes an area that can hold nested child areas; isFake is true only when level is -10086,
 * and toString gives the name or an empty string.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AreaModel(
        val child: List<AreaModel>?,
        val id: Int?,
        val level: Int?,
        val name: String?,
        val parentId: Int?) : Parcelable {
    fun isFake(): Boolean {
        return level == -10086
    }

    override fun toString(): String {
        return name ?: ""
    }
}
