/*
 * Holds one question parsed from JSON, where `@Json` maps the JSON keys to properties, and marks
 * it `@Parcelize` so it can be passed as a Parcelable. Through `IQuestion`, it exposes `id`,
 * `title`, `type` and `options` as getters over the raw fields. `questionTitle` is also passed to
 * `QuestionBankModel` as `text`. Equality and hashing use only `tsiId`, so two instances that
 * share a `tsiId` but differ in content compare equal.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class QuestionModel(
    @Json(name = "answer")
    val answer: String,
    @Json(name = "diff")
    val diff: String,
    @Json(name = "dirId")
    val dirId: String,
    @Json(name = "dirName")
    val dirName: String,
    @Json(name = "infoId")
    val infoId: String,
    @Json(name = "infoName")
    val infoName: String,
    @Json(name = "itemContent")
    val itemContent: String,
    @Json(name = "optionList")
    val optionList: List<Option>?,
    @Json(name = "title")
    val questionTitle: String,
    @Json(name = "tsiId")
    val tsiId: String,
    @Json(name = "type")
    val typeCode: String,
    override var score: String = ""
) : QuestionBankModel(text = questionTitle), IQuestion {

    override val id: String
        get() = tsiId

    override val title: String
        get() = questionTitle

    // Resolves the raw request type string to its QuestionType
    override val type: QuestionType
        get() = QuestionType.values().first { it.requestType == typeCode }

    /**
     * A null `optionList` becomes an empty list here, so callers never see null.
     */
    override val options: List<Any>
        get() = optionList.orEmpty()

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Option(
        @Json(name = "content")
        override val content: String,
        @Json(name = "index")
        override val index: String,
        @Json(name = "isAnswer")
        val isAnswer: String?,
    ) : IOption {

        // This is true only for the exact string "true". Values such as "True", "1" or null give
        // false.
        override val isRightAnswer: Boolean
            get() = isAnswer == "true"
    }

    /**
     * When `other` is not a `QuestionModel`, the decision is left to `super.equals`.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is QuestionModel -> super.equals(other)
        else -> other.tsiId == tsiId
    }

    /**
     * The hash uses only `tsiId`, which keeps it consistent with `equals`.
     */
    override fun hashCode(): Int {
        return tsiId.hashCode()
    }
}
