/*
 * Holds one comment with its author, time and nested replies. The Parcelize plugin makes it
 * Parcelable, and it maps a numeric role flag to a label.
 */
package com.prinelio.learning.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentModel(
    @SerializedName("content") val content: String,
    @SerializedName("createBy") val createBy: String,
    @SerializedName("createByName") val createByName: String,
    @SerializedName("createByPhotoLink") val createByPhotoLink: String?,
    @SerializedName("createDateTime") val createDateTime: String,
    @SerializedName("delFlag") val delFlag: String,
    @SerializedName("id") val id: String,
    @SerializedName("postReplylist") val postReplylist: MutableList<PostReplyList>? = mutableListOf(),
    @SerializedName("replyCount") var replyCount: Int,
    @SerializedName("topicId") val topicId: String,
    @SerializedName("userFlag") val userFlag: Int
) : Parcelable {
    /**
     * Maps userFlag to a role label: 0 and 1 each get their own label, and any other value falls
     * to the third.
     */
    fun getUserFlag():String{
        return when(userFlag){
            0 -> "学生"
            1 -> "教师"
            else -> "模拟管理员"
        }
    }
}
