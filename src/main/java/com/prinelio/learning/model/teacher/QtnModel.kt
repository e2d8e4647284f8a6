/*
 * Holds one questionnaire's title, participant count and three lists of questions, and exposes
 * them to IQuestionGroup as one ordered list.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class QtnModel (
    @Json(name = "danxuanList") val danxuanList: List<QtnQuestion>,
    @Json(name = "duoxuanList") val duoxuanList: List<QtnQuestion>,
    @Json(name = "joinCount") val joinCount: Int,
    @Json(name = "title") val title: String,
    @Json(name = "wendaList") val wendaList: List<QtnQuestion>
): Parcelable, IQuestionGroup {
    /**
     * Each read builds a new list in danxuan, duoxuan, wenda order. It also writes questionType
     * and joinCount onto the QtnQuestion objects themselves, so afterwards every question carries
     * this model's joinCount. An empty list adds nothing.
     */
    override val questions: List<IQuestion> get() {
        val list = mutableListOf<IQuestion>()
        danxuanList.forEach {
            it.questionType = QuestionType.Single
            it.joinCount = joinCount
        }
        list.addAll(danxuanList)
        duoxuanList.forEach {
            it.questionType = QuestionType.Multi
            it.joinCount = joinCount
        }
        list.addAll(duoxuanList)
        wendaList.forEach {
            it.questionType = QuestionType.Subjective
            it.joinCount = joinCount
        }
        list.addAll(wendaList)
        return list
    }
}
