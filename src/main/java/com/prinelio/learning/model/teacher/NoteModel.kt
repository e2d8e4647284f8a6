/*
 * Holds one note as the server describes it, with every field nullable, and derives two values
 * from it: a single display string of its tags, and whether the note's loginId matches the current
 * user's name.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.business.AvatarUrlHelper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteModel(
    @param:Json(name = "content") val content: String?,
    @param:Json(name = "courseId") val courseId: String?,
    @param:Json(name = "coursewareId") val coursewareId: String?,
    @param:Json(name = "createDate") val createDate: String?,
    @param:Json(name = "createUsername") val createUsername: String?,
    @param:Json(name = "id") val id: String?,
    @param:Json(name = "isRecommend") val isRecommend: Int?,
    @param:Json(name = "loginId") val loginId: String?,
    @param:Json(name = "secret") val secret: String?,
    @param:Json(name = "tagList") val tagList: List<String>?,
    @param:Json(name = "title") val title: String?,
    @param:Json(name = "updateDate") val updateDate: String?,
    @param:Json(name = "userPhoto") val userPhoto: String?

) {
    // 所有标签用顿号连接起来
    fun getTags(): String {
        // A null tag list gives an empty string; for example, ["a","b"] gives "a、b".
        return (tagList?.joinToString("、") ?: "")
    }

    // 是否为当前登录用户本人
    fun isInPerson():Boolean{
        val currentUserName = AvatarUrlHelper.currentUser()?.userName
        // Kotlin's == handles null, so if no current user is found and loginId is also null, this
        // returns true.
        return loginId == currentUserName
    }
}
