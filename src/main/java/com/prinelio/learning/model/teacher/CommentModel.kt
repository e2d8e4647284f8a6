/*
 * Holds one comment on a topic, with its author, timestamps, reply list and reply count, and can
 * be passed between Android components as a Parcelable. If postReplylist is omitted it defaults to
 * an empty list.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CommentModel(
    @Json(name = "content") val content: String,
    @Json(name = "createBy") val createBy: String,
    @Json(name = "createByName") val createByName: String,
    @Json(name = "createByPhotoLink") val createByPhotoLink: String?,
    @Json(name = "createDateTime") val createDateTime: String,
    @Json(name = "delFlag") val delFlag: String,
    @Json(name = "id") val id: String,
    @Json(name = "postReplylist") val postReplylist: List<PostReplyList>? = arrayListOf(),
    @Json(name = "replyCount") var replyCount: Int,
    @Json(name = "topicId") val topicId: String,
    @Json(name = "userFlag") val userFlag: Int,
): Parcelable {


    /**
     * Maps userFlag to a display label. 0 and 1 each get their own label, and every other value,
     * negative ones included, falls through to the third label.
     */
    val userFlagName: String
        get() = if (userFlag == 0) "学生" else if (userFlag == 1) "教师" else "模拟管理员"

}
