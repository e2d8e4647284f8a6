/*
 * Holds one topic deserialized by Gson, with each field bound to a JSON key through
 * @SerializedName, and derives display values from its raw flags and fields. The getters recompute
 * on every read, so changes to the mutable collectCount or isCollectFlag show up without any
 * refresh. oldVersion masks both quoted-text properties, and each flag getter compares against 1,
 * so any other value reads as false.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

data class TopicModel(
    @SerializedName("collectCount")
    var collectCount: String,
    @SerializedName("content") val content: String,
    @SerializedName("createBy") val createBy: String,
    @SerializedName("createByName") val createByName: String,
    @SerializedName("createByPhotoLink") val createByPhotoLink: String,
    @SerializedName("createDateTime") val createDateTime: String,
    @SerializedName("delFlag") val delFlag: String,
    @SerializedName("id") val id: String,
    @SerializedName("isCollectFlag") var isCollectFlag: Int?,
    @SerializedName("label") val label: String?,
    @SerializedName("labelId") val labelId: String,
    @SerializedName("niceFlag") val niceFlag: Int,
    @SerializedName("originPicList") val originPicList: List<String>?,
    @SerializedName("postCount") val postCount: Int,
    @SerializedName("pvCount") val pvCount: Int,
    @SerializedName("quoteSource") val quoteSource: String?,
    @SerializedName("replyCount") val replyCount: Int,
    @SerializedName("selectedText") val selectedText: String?,
    @SerializedName("teachingClassId") val teachingClassId: String,
    @SerializedName("thumbPicList") val thumbPicList: List<String>?,
    @SerializedName("title") val title: String,
    @SerializedName("topFlag") val topFlag: Int,
    @SerializedName("userFlag") val userFlag: Int,
    @SerializedName("oldVersion") val oldVersion: Boolean
) {

    /**
     * When oldVersion is true this returns a fixed placeholder instead of quoteSource, so callers
     * never see the stored quote for such topics.
     */
    val citingSourceContent: String?
        get() = if (oldVersion) "该引用内容不可见" else quoteSource

    /**
     * Masks selectedText the same way as citingSourceContent; the placeholder differs only by its
     * trailing full stop.
     */
    val selectedTextContent: String?
        get() = if (oldVersion) "该引用内容不可见。" else selectedText

    /**
     * Maps 0 and 1 to fixed role labels; every other value, including negatives, falls to the
     * third label.
     */
    val userName: String
        get() = if (userFlag == 0) "学生" else if (userFlag == 1) "教师" else "模拟管理员"

    val isEssence: Boolean
        get() = niceFlag == 1

    /**
     * Yields ESSENCE_TAG when niceFlag is 1 and an empty string otherwise, so concatenating it
     * adds nothing for other topics.
     */
    val essenceString: String
        get() = if (isEssence) ESSENCE_TAG else ""

    val isTeacher: Boolean
        get() = userFlag == 1

    val isTop: Boolean
        get() = topFlag == 1

    /**
     * Follows the same pattern as essenceString, using topFlag and TOP_TAG.
     */
    val topString: String
        get() = if (isTop) TOP_TAG else ""

    companion object {
        val ESSENCE_TAG = "%?#essence#?%"
        val TOP_TAG = "%?#top#?%"
    }
}
