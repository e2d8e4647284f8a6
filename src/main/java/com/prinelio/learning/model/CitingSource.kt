/*
 * Holds one cited chapter and section reference that Gson fills from the JSON keys shown, and
 * gives the text to display for it.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

/**
 * 引用来源 model
 */
data class CitingSource(
    //方案环节Id
    @SerializedName("chapterId")
    val chapterId: String,
    //方案环节名称
    @SerializedName("chapterName")
    val chapterName: String,
    //方案环节排序序号
    @SerializedName("chapterOrder")
    val chapterOrder: Int,
    //引用的方案环节步骤
    @SerializedName("citingSource")
    val citingSource: String,
    //方案环节步骤标识ID
    @SerializedName("sectionId")
    val sectionId: String,
    //方案环节步骤名称
    @SerializedName("sectionName")
    val sectionName: String,
    //引用环节序号
    @SerializedName("sectionOrder")
    val sectionOrder: Int,
    //为 true 时引用内容不可见
    @SerializedName("oldVersion")
    val oldVersion: Boolean = false
) {
    /**
     * Computed on every read: when oldVersion is true it returns a fixed placeholder string in
     * place of citingSource, otherwise citingSource itself.
     */
    val citingSourceContent: String
        get() = if (oldVersion) "该引用内容不可见" else citingSource
}
