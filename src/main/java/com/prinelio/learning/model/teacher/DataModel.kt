package com.prinelio.learning.model.teacher

import android.os.Parcelable
import app.time.formatFileSize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DataModel(
    @param:Json(name = "id") val id: String?,
    @param:Json(name = "name") val name: String?,
    @param:Json(name = "resource") val resource: ResourceModel?,
    @param:Json(name = "size") val size: Long?,
    @param:Json(name = "type") val type: String?,
    @param:Json(name = "url") val url: String?
) : Parcelable {
    /**
     * Empty when size is absent. Because it is not a constructor
     * property, it is not parcelled and is recomputed from size.
     */
    val fileSize: String
        get() {
            return if (size != null)
                formatFileSize(size)
            else ""
        }
}
