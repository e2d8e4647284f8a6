/*
 * Holds one directory entry mapped from JSON keys; name, pid, type, version and rate are declared
 * non-null, while coursewareId and id may be null.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

data class DirectoryChildModel(
    @SerializedName("coursewareId")
    val coursewareId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("pid")
    val pid: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("version")
    val version: Int,
    @SerializedName("rate")
    val rate: Int

)
