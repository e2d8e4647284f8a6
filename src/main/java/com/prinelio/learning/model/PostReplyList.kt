/*
 * Holds one reply to a post, parsed by Gson from JSON whose keys match each SerializedName and
 * made Parcelable so the object can be put into a Bundle or Intent.
 */
package com.prinelio.learning.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so adding, removing or
 * reordering a property also changes what gets written and read.
 */
@Parcelize
data class PostReplyList(
        @SerializedName("acceptUserFlag") val acceptUserFlag: Int,
        @SerializedName("acceptUserId") val acceptUserId: String?,
        @SerializedName("acceptUserName") val acceptUserName: String,
        @SerializedName("content") val content: String,
        @SerializedName("createBy") val createBy: String,
        @SerializedName("createByName") val createByName: String,
        @SerializedName("createByPhotoLink") val createByPhotoLink: String?,
        @SerializedName("createDateTime") val createDateTime: String,
        @SerializedName("delFlag") val delFlag: String,
        @SerializedName("id") val id: String,
        @SerializedName("postId") val postId: String,
        @SerializedName("userFlag") val userFlag: Int
) : Parcelable
