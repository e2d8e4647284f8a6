/*
 * Gson maps a question option into this, carrying content, score, sort order, audit fields and an
 * optional video. Child options of the same type can nest recursively through optionList. It
 * extends ChooseModel, supplying text from optionContent.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

/**
 * 问题选项model
 *
 */
data class OptionModel(
    @SerializedName("ancestor")
    val ancestor: String?,
    @SerializedName("createBy")
    val createBy: String,
    @SerializedName("createDateTime")
    val createDateTime: String,
    @SerializedName("createUserName")
    val createUserName: String,
    @SerializedName("delFlag")
    val delFlag: Int,
    @SerializedName("expert")
    val expert: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("isDefault")
    val isDefault: Int,
    @SerializedName("level")
    val level: Int,
    @SerializedName("oneOptionNum")
    val oneOptionNum: Int,
    @SerializedName("optionContent")
     val optionContent: String,
    @SerializedName("optionList")
    val optionList: List<OptionModel>?,
    @SerializedName("optionScore")
    val optionScore: Int,
    @SerializedName("optionSort")
    val optionSort: Int,
    @SerializedName("pid")
    val pid: String,
    @SerializedName("questionId")
    val questionId: String,
    @SerializedName("questionNum")
    val questionNum: Int,
    @SerializedName("twoOptionNum")
    val twoOptionNum: Int,
    @SerializedName("updateBy")
    val updateBy: String,
    @SerializedName("updateDateTime")
    val updateDateTime: String,
    @SerializedName("updateUserName")
    val updateUserName: String,
    @SerializedName("video")
    val video: VideoModel?

) :ChooseModel() {
    /**
     * Backs the inherited text with optionContent, so code reading ChooseModel.text gets the
     * option's content.
     */
    override val text: String
        get() = optionContent

    /**
     * Replaces the data-class toString, so string templates and logging give only the id rather
     * than every field.
     */
    override fun toString(): String {
        return id
    }

}
