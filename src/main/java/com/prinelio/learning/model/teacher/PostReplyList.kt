/*
 * Holds a single reply to a post. Moshi's generated adapter builds it from JSON, and `@Parcelize`
 * lets it be passed between Android components as a `Parcelable`. Every field except
 * createByPhotoLink is non-null, so the generated adapter rejects JSON in which any of those
 * fields is missing or null.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads the constructor properties, so any added property must also be
 * parcelable.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class PostReplyList(
    @Json(name = "acceptUserFlag")
    val acceptUserFlag: Int,
    @Json(name = "acceptUserId")
    val acceptUserId: String,
    @Json(name = "acceptUserName")
    val acceptUserName: String,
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
    @Json(name = "delFlag")
    val delFlag: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "postId")
    val postId: String,
    @Json(name = "userFlag")
    val userFlag: Int,
) : Parcelable
