/*
 * Holds one note mapped by Gson from the JSON keys named in each @SerializedName, plus two display
 * helpers that put fixed text in place of hidden or missing data.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

data class NoteModel(
    @SerializedName("citingSource")
    val citingSource: CitingSource?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("coursewareId")
    val coursewareId: String,
    @SerializedName("createDateTime")
    val createDateTime: String?,
    @SerializedName("createUserName")
    val createUserName: String,
    @SerializedName("createBy")
    val createBy: String,
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("mindId")
    val mindId: String,
    @SerializedName("positionId")
    val positionId: String,
    @SerializedName("sectionId")
    val sectionId: String,
    @SerializedName("selectedText")
    val selectedText: String,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("version")
    val version: Int,
    @SerializedName("visible")
    val visible: Int,
    //文字笔记的话题
    @SerializedName("topic")
    val topic: TopicModel
) {

    /**
     * 展示的摘录内容
     */
    fun getSelectedTextContent(): String {
        // A null citingSource makes the safe call yield null, so the Elvis returns the note's own
        // selectedText; inside run, unqualified names resolve against citingSource before the
        // note.
        return citingSource?.run {
            if (oldVersion) "该引用内容不可见。" else selectedText
        } ?: selectedText
    }

    /**
     * 分类标签
     */
    fun noteTag(): String {
        // A null tag, as when the key is absent from the JSON, shows the fixed fallback label
        // instead.
        return tag ?: "未分类"
    }
}
