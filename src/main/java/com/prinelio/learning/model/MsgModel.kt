/*
 * Holds one message record read from JSON through Gson, each property bound to the key named in
 * its SerializedName annotation, and derives msgType from the numeric type field.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

/**
 * readFlag is the only var, so it alone can change after parsing; createBy, outside, startTime and
 * userName are typed Any, so Gson fills them with whatever JSON value arrives.
 */
data class MsgModel(
    @SerializedName("content")
    val content: String?,
    @SerializedName("courseName")
    val courseName: String?,
    @SerializedName("createBy")
    val createBy: Any,
    @SerializedName("createDateTime")
    val createDateTime: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("loginId")
    val loginId: String,
    @SerializedName("outside")
    val outside: Any,
    @SerializedName("parameter")
    val parameter: String,
    @SerializedName("readFlag")
    var readFlag: Int,
    @SerializedName("startTime")
    val startTime: Any,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("userName")
    val userName: Any
) {
    /**
     * Has no backing field, so it is recomputed from type on every read; branches are tried top to
     * bottom, so the first constant whose type matches wins.
     */
    val msgType: MsgType
        get() {
            return when (type) {
                MsgType.NewHomework.type -> MsgType.NewHomework
                MsgType.ExpireHomework.type -> MsgType.ExpireHomework
                MsgType.RejectHomework.type -> MsgType.RejectHomework

                MsgType.NewQuestionnaire.type -> MsgType.NewQuestionnaire
                MsgType.ExpireQuestionnaire.type -> MsgType.ExpireQuestionnaire

                MsgType.NewCourse.type -> MsgType.NewCourse
                MsgType.ExpireCourse.type -> MsgType.ExpireCourse
                MsgType.ExpireChapter.type -> MsgType.ExpireChapter

                MsgType.NewSelfTest.type -> MsgType.NewSelfTest
                MsgType.ExpireSelfTest.type -> MsgType.ExpireSelfTest

                MsgType.LiveStart.type -> MsgType.LiveStart

                MsgType.NewPost.type -> MsgType.NewPost
                MsgType.ReplyPost.type -> MsgType.ReplyPost

                //平台消息
                else -> MsgType.Platform
            }
        }
}
