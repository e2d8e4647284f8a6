/*
 * Holds one dimension mapped from JSON: its name, a suggestion text and an optional list of
 * VideoModel entries.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

data class DimensionModel(
    @SerializedName("id")
    val id: String?=null,
    @SerializedName("dimensionName")
    val dimensionName: String?,
    @SerializedName("suggest")
    val suggest: String?,
    @SerializedName("videoList")
    val videoList: List<VideoModel>?=null,
)
