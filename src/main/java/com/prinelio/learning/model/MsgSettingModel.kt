package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

/**
 * 用户通知设置
 */
data class MsgSettingModel(
    @SerializedName("chapterDue")
    val chapterDue: Int,
    @SerializedName("courseDue")
    val courseDue: Int,
    @SerializedName("courseNotic")
    val courseNotic: Int,
    @SerializedName("createBy")
    val createBy: String?,
    @SerializedName("createDateTime")
    val createDateTime: String?,
    @SerializedName("createUserName")
    val createUserName: String?,
    @SerializedName("delFlag")
    val delFlag: Int?,
    @SerializedName("homeworkDue")
    val homeworkDue: Int,
    @SerializedName("homeworkNew")
    val homeworkNew: Int,
    @SerializedName("homeworkReject")
    val homeworkReject: Int,
    @SerializedName("id")
    val id: String?,
    @SerializedName("liveClass")
    val liveClass: Int,
    @SerializedName("loginId")
    val loginId: String?,
    @SerializedName("newPost")
    val newPost: Int,
    @SerializedName("questionnaireDue")
    val questionnaireDue: Int,
    @SerializedName("questionnaireNew")
    val questionnaireNew: Int,
    @SerializedName("reply")
    val reply: Int,
    @SerializedName("selfTestDue")
    val selfTestDue: Int,
    @SerializedName("selfTestNew")
    val selfTestNew: Int,
    @SerializedName("updateBy")
    val updateBy: String?,
    @SerializedName("updateDateTime")
    val updateDateTime: String?,
    @SerializedName("updateUserName")
    val updateUserName: String?
)
