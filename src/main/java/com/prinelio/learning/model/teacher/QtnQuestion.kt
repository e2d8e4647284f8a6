/*
 * A question built from an item list and a title, exposed through IQuestion, and parcelable for
 * passing between Android components.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Moshi reads only itemList and title, so a parsed instance starts as Single with joinCount 0
 * until a caller assigns them.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class QtnQuestion constructor(
    @Json(name = "itemList")
    val itemList: List<QuestionItem>,
    @SerializedName("title") @Json(name = "title")
    val questionTitle: String,
    @Json(ignore = true)
    var questionType: QuestionType = QuestionType.Single,
    @Json(ignore = true)
    var joinCount: Int = 0  //答题人数
) : Parcelable, IQuestion {
    override val title: String
        get() = questionTitle
    /**
     * Returns itemList typed as List<Any>, the element type IQuestion expects.
     */
    override val options: List<Any>
        get() = itemList
    override val type: QuestionType
        get() = questionType
    /**
     * This type has no identifier of its own, so id is always empty.
     */
    override val id: String
        get() = ""
}
