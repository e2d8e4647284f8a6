/*
 * A Parcelable holder for one question entry, readable from JSON through either Moshi or Gson.
 * Every field is nullable, so an empty JSON object produces an instance whose fields are all null.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class QuestionItem(

    @param:Json(name = "chooseCount") val chooseCount: Int?,

    @param:Json(name = "scale") val scale: Float?,

    @SerializedName("title") @param:Json(name = "title") val questionTitle:String?,

    @param:Json(name = "content") val content:String?,

    @param:Json(name = "submitDate") val submitDate:String?,

    @param:Json(name = "submitTime") val submitTime:String?

) : Parcelable
