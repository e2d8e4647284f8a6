/*
 * Describes one message record as Moshi decodes it. Non-null String and Int properties need their
 * keys present in the JSON, while properties typed with ? accept a missing key or null. isRead and
 * isReply are var, so they can change after decoding.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BBSMessageModel(
    @Json(name = "content") val content: String,
    @Json(name = "createBy") val createBy: String,
    @Json(name = "createByName") val createByName: String,
    @Json(name = "createByPhotoLink") val createByPhotoLink: String?,
    @Json(name = "createByUserFlag") val createByUserFlag: Int,

    @Json(name = "createDateTime") val createDateTime: String,
    @Json(name = "delFlag") val delFlag: String,
    @Json(name = "isRead") var isRead: String,
    @Json(name = "id") val id: String,
    @Json(name = "isReply") var isReply: String,
    @Json(name = "messageCommentId") val messageCommentId: String?,
    @Json(name = "messageCommentReplyId") val messageCommentReplyId: String?,
    @Json(name = "teachingClassName") val teachingClassName: String,
    @Json(name = "topicId") val topicId: String,
    @Json(name = "way") val way: String,
    @Json(name = "learningCode")val learningCode: String,
    @Json(name = "originPicList")val originPicList: List<String>?,
    )
