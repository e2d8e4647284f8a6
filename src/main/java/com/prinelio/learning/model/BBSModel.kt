/*
 * Moshi model of one forum post that turns its integer flags into IPostItem's boolean properties
 * and a role label. collectCount and isCollectFlag are var, so the collect state can be changed on
 * the parsed object in place.
 */
package com.prinelio.learning.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time, and a missing or null value for a non-nullable
 * field makes parsing throw.
 */
@JsonClass(generateAdapter = true)
data class BBSModel(
    @Json(name = "collectCount")
    var collectCount: Int,
    @Json(name = "content")
    val content: String,
    @Json(name = "createBy")
    val createBy: String,
    @Json(name = "createByName")
    val createByName: String,
    @Json(name = "createByPhotoLink")
    val createByPhotoLink: String?,
    @Json(name = "createDateTime")
    val createDateTime: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "isCollectFlag")
    var isCollectFlag: Int,
    @Json(name = "label")
    val label: String?,
    @Json(name = "labelId")
    val labelId: String,
    @Json(name = "niceFlag")
    val niceFlag: Int,
    @Json(name = "originPicList")
    val originPicList: List<String>?,
    @Json(name = "postCount")
    val postCount: Int,
    @Json(name = "pvCount")
    val pvCount: Int,
    @Json(name = "replyCount")
    val replyCount: Int,
    @Json(name = "teachingClassId")
    val teachingClassId: String?,
    @Json(name = "thumbPicList")
    val thumbPicList: List<String>?,
    @Json(name = "title")
    val title: String,
    @Json(name = "topFlag")
    val topFlag: Int,
    @Json(name = "userFlag")
    val userFlag: Int
) : IPostItem{
    /**
     * True only when niceFlag is exactly 1, so 0 or 2 give false; isTop follows the same rule with
     * topFlag.
     */
    override val isEssence: Boolean
        get() = niceFlag == 1
    override val isTop: Boolean
        get() = topFlag == 1
    // Display text for the poster's role: 0 student, 1 teacher, otherwise administrator
    val userFlagText: String
        get() = if(userFlag == 0) "学生" else if(userFlag == 1) "教师" else "管理员"
}
