/*
 * Holds one answer option of a question card as Gson parses it, where isAns marks a correct option
 * and sort gives the option's position.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName

/**
 * Each field except check is bound to a named JSON key; check is mutable and nullable, so Gson
 * fills it only from a key matching its own name.
 */
data class OptionVos(
    @SerializedName("createBy")
    val createBy: String,
    @SerializedName("createDateTime")
    val createDateTime: String,
    @SerializedName("createUserName")
    val createUserName: String,
    @SerializedName("delFlag")
    val delFlag: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("isAns")
    val isAns: Boolean,
    @SerializedName("optionContent")
    val optionContent: String,
    @SerializedName("questionCardId")
    val questionCardId: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("updateBy")
    val updateBy: Any,
    @SerializedName("updateDateTime")
    val updateDateTime: Any,
    @SerializedName("updateUserName")
    val updateUserName: Any,
    var check:Boolean?)
