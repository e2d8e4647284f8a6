/*
 * Learning progress parsed from JSON, turning the raw ratio string into a Float and building a
 * chapter-and-section label.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

data class ProgressModel(
        @SerializedName("chapterId") val chapterId: String?,
        @SerializedName("chapterName") val chapterName: String?,
        @SerializedName("coursewareId") val coursewareId: String?,
        @SerializedName("progressRatio") val progressRatio: String,
        @SerializedName("sectionId") val sectionId: String?,
        @SerializedName("sectionName") val sectionName: String?) {

    /**
     * A null or empty section gives just the chapter name; chapter "Ch1" with section "S2" gives
     * "Ch1>S2".
     */
    val lastLearnNode: String?
        get() = if (sectionName == null || sectionName == "") {
            chapterName
        } else {
            "$chapterName>$sectionName"
        }

    /**
     * Parsed again on every read; "0.5" gives 0.5f, while a non-numeric string throws
     * NumberFormatException.
     */
    val progress: Float
        get() = progressRatio.toFloat()
}
