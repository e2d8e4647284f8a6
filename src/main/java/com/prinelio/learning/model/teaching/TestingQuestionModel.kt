/*
 * Holds one parsed test result in three parts: the user's answers, the test record (ItemObj) and
 * the questions, each split into danxuan, duoxuan and panduan lists. getAnswers and getQuestions
 * merge their three lists in that fixed order. Each Question adapts its raw fields to IQuestion
 * and keeps the user's answer and score in the mutable uanswer and uscore fields. The outer
 * methods read the merged questions and ItemObj to report the error count, the time used and the
 * scores.
 */
package com.prinelio.learning.model.teaching

import com.google.gson.annotations.SerializedName
import android.annotation.SuppressLint
import android.os.Parcelable
import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.common2.NumberFormatUtils
import kotlinx.parcelize.Parcelize
import app.time.QuestionAnswerHelper

data class TestingQuestionModel(
    val answerObj: AnswerObj,
    val itemObj: ItemObj,
    val questionObj: QuestionObj
) {

    data class AnswerObj(
        val danxuanUserAnswerList: List<UserAnswer>,
        val duoxuanUserAnswerList: List<UserAnswer>,
        val panduanUserAnswerList: List<UserAnswer>,
    ) {

        data class UserAnswer(
            val id: String,
            val uanswer: String,
        )

        /**
         * Builds a new list each call in the order danxuan, duoxuan, panduan. The isNotEmpty
         * checks only skip empty lists, so the result matches plain concatenation.
         */
        fun getAnswers(): List<UserAnswer> {
            val data = mutableListOf<UserAnswer>()
            if (danxuanUserAnswerList.isNotEmpty()) {
                data.addAll(danxuanUserAnswerList)
            }
            if (duoxuanUserAnswerList.isNotEmpty()) {
                data.addAll(duoxuanUserAnswerList)
            }
            if (panduanUserAnswerList.isNotEmpty()) {
                data.addAll(panduanUserAnswerList)
            }
            return data
        }
    }

    data class ItemObj(
        val allowRedo: Boolean,
        val allowRedoNum: Int,
        val consumptionDuration: Int,
        val correctPercent: Float,
        val doStatus: Int,
        val duration: Int,
        val endDate: String,
        val expireType: Int,
        val explainContent: String,
        val id: String,
        val isDoing: Boolean,
        val lastScore: Double,
        val message: String,
        val redoNum: Int,
        val residue: Int,
        val score: Double,
        val startDate: String,
        val status: Int,
        val submitType: Int,
        val title: String,
        val warnDuration: Int,
        val workType: String,
        val userStartDate: String,
        val userSubmitDate: String,
    )

    data class QuestionObj(
        val createTime: Long,
        val danxuanList: List<Question>,
        val duoxuanList: List<Question>,
        val panduanList: List<Question>,
        val workType: String
    ) {

        /**
         * Uses the same fixed order as getAnswers. Each call returns a new list, so adding to the
         * result never changes the source lists.
         */
        fun getQuestions(): List<IQuestion> {
            val data = mutableListOf<IQuestion>()
            if (danxuanList.isNotEmpty()) {
                data.addAll(danxuanList)
            }
            if (duoxuanList.isNotEmpty()) {
                data.addAll(duoxuanList)
            }
            if (panduanList.isNotEmpty()) {
                data.addAll(panduanList)
            }
            return data
        }

        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Question(
            override val id: String,
            val loreInfoId: String,
            val score: Double,
            val sscore: Double,
            override val storeQuestionId: String,
            @SerializedName("title") private val titleHtml: String,
            val topicItemList: List<Option>,
            @SerializedName("type") val typeName: String,
            var uanswer: String?,
            var uscore: Double?,
            val sanswer: String?,
            val answerAnaly: String?
        ) : IQuestion, Parcelable {
            /**
             * Option implements IOption, so topicItemList is returned as it is. An empty list
             * yields emptyList().
             */
            override val options: List<IOption> get() {
                return if (topicItemList.isEmpty()) {
                    emptyList()
                } else {
                    topicItemList
                }
            }

            /**
             * A question for which isSubjective holds is never correct. Otherwise the lists must
             * have equal size and the user's list must contain every correct index, so order does
             * not matter. For example, correct [0,2] with user [2,0] passes, but user [0,0] fails
             * containsAll. In this class correctAnswers is empty, so only an empty userAnswers
             * passes.
             */
            override fun isCorrect(userAnswers: List<Int>): Boolean {
                if (isSubjective) {
                    return false
                }
                val correctAnswers = this.correctAnswers
                return correctAnswers.size == userAnswers.size
                        && userAnswers.containsAll(correctAnswers)
            }

            /**
             * Replaces any earlier answer. Subjective text is stored verbatim, while option
             * indices are turned into a string by QuestionAnswerHelper.
             */
            override fun setUserAnswer(
                optionsIndexList: List<Int>,
                subjectiveAnswer: String,
            ) {
                uanswer = if (isSubjective) {
                    subjectiveAnswer
                } else {
                    QuestionAnswerHelper.formatAnswerLetters(this, optionsIndexList)
                }
            }

            /**
             * Any typeName other than the three listed values, including "danxuan", maps to
             * Single.
             */
            override val type: QuestionType get() {
                return when (typeName) {
                    "wenda"   -> QuestionType.Subjective
                    "duoxuan" -> QuestionType.Multi
                    "panduan" -> QuestionType.Judge
                    else -> QuestionType.Single
                }
            }

            override val answerParse: String get() {
                return if (this.answerAnaly.isNullOrEmpty()) {
                    ""
                } else {
                    this.answerAnaly
                }
            }

            override val correctAnswers: List<Int> get() {
                return emptyList()
            }


            override val questionScore: Double get() {
                return sscore
            }

            /**
             * Removes every "|" separator, so "A|C" becomes "AC". This matches the way userAnswer
             * strips its value, which lets getErrorCount compare the two directly.
             */
            override val rightAnswer: String get() {
                return if (sanswer.isNullOrEmpty()) {
                    ""
                } else {
                    sanswer.replace("|", "")
                }
            }


            override val subjectiveContent: String get() {
                return ""
            }

            /**
             * Renders the HTML title with legacy mode, trims the surrounding whitespace, then
             * appends the type label and sscore's string form (for example "5.0") after it passes
             * through NumberFormatUtils.trimTrailingZeros.
             */
            override val title: String get() {
                val spanned: Spanned = HtmlCompat.fromHtml(titleHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
                val typeStr = type.typeStr
                val formattedScore = NumberFormatUtils.trimTrailingZeros(sscore.toString())
                return "${spanned.trim()}（$typeStr ${formattedScore}分）"
            }

            override val userAnswer: String get() {
                return uanswer?.replace("|", "") ?: ""
            }

            /**
             * A missing score counts as 0.0.
             */
            override val userScore: Double get() {
                return if (uscore == null) {
                    0.0
                } else {
                    uscore!!
                }
            }

            /**
             * A null, empty or whitespace-only answer counts as not done.
             */
            override val isDo: Boolean get() {
                return !uanswer.isNullOrBlank()
            }

            override fun setUserAnswerString(userAnswerString: String) {
                this.uanswer = userAnswerString
            }

            /**
             * Overwrites uscore with the score that QuestionAnswerHelper computes from the chosen
             * option indices.
             */
            override fun setUserScore(optionsIndexList: List<Int>) {
                this.uscore = QuestionAnswerHelper.scoreAnswer(this, optionsIndexList)
            }

            @SuppressLint("ParcelCreator")
            @Parcelize
            data class Option(
                override val content: String,
                override val index: String
            ) : IOption, Parcelable {


                /**
                 * Prefixes the option label, so index "A" with content "Red" shows as "A Red".
                 */
                override val showContent: String get() {
                    return "$index $content"
                }

                override val isAnswer: Boolean
                    get() = false

            }

        }

    }

    /**
     * The cast holds because getQuestions only ever holds Question instances. Only questions with
     * both sanswer and uanswer non-null are counted, so unanswered (null) questions are skipped,
     * but an empty uanswer counts as an error. The comparison is order-sensitive after removing
     * "|": "A|B" matches "AB", but "B|A" does not.
     */
    fun getErrorCount(): Int {
        var error = 0
        questionObj.getQuestions().forEach {
            val question = it as QuestionObj.Question
            if (question.sanswer != null
                && question.uanswer != null) {
                if (question.rightAnswer != question.userAnswer) {
                    error ++
                }
            }
        }
        return error
    }

    /**
     * Caps the time used at the allowed duration. For example, consumption 130 with duration 120
     * gives "120秒", and consumption 90 gives "90秒".
     */
    fun getUserAnswerTime(): String {
        val s = itemObj.consumptionDuration
        val duration = itemObj.duration
        return if (s > duration) {
            "${duration}秒"
        } else {
            "${s}秒"
        }
    }

    fun getLastCore(): Double {
        return itemObj.lastScore
    }

    fun getScore(): Double {
        return itemObj.score
    }
}
