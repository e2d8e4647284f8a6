/*
 * Holds a questionnaire as a Parcelable model whose field names map to JSON keys through Gson's
 * SerializedName. Its questions are grouped into three lists, and getQuestions flattens them into
 * one IQuestion list. Each Question converts its raw type name and HTML title for display. It also
 * records the user's selection through setUserAnswer, which fills userAnswers and, for
 * multi-choice questions, listAnswer. getDoQuestionnaireUserAnswer then reads these fields back.
 */
package com.prinelio.learning.model.teaching

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import androidx.core.text.HtmlCompat
import kotlinx.parcelize.Parcelize

@Parcelize
data class DoQuestionnaireModel(
    val questionObj: QuestionObj
) : Parcelable {

    /**
     * Builds a fresh list on every call, in the order danxuanList, duoxuanList, then wendaList, so
     * adding to or removing from the result leaves questionObj's lists unchanged.
     */
    fun getQuestions(): MutableList<IQuestion> {
        return mutableListOf<IQuestion>().apply {
            this.addAll(questionObj.danxuanList)
            this.addAll(questionObj.duoxuanList)
            this.addAll(questionObj.wendaList)
        }
    }

    @Parcelize
    data class QuestionObj(
        val danxuanList: List<Question> = emptyList(),
        val duoxuanList: List<Question> = emptyList(),
        val title: String,
        val wendaList: List<Question> = emptyList()
    ) : Parcelable

    @Parcelize
    data class Option(
        override val content: String,
        @SerializedName("index") private val indexValue: String?,
        override val isAnswer: Boolean
    ) : Parcelable, IOption {

        /**
         * A missing JSON index is exposed as an empty string rather than null.
         */
        override val index: String get() = indexValue ?: ""

        override val showContent: String get() = content

    }

    @Parcelize
    data class Question(
        override val id: String,
        @SerializedName("title") private val titleHtml: String,
        val topicItemList: List<Option>,
        @SerializedName("type") var typeName: String,
        var userAnswers: String?,
        private var listAnswer: MutableList<String>?,
        val uanswer: String?
    ) : Parcelable, IQuestion {


        fun getOriginalTitle(): String = titleHtml

        override val options: List<IOption> get() = topicItemList

        /**
         * Renders the HTML to plain text and trims it, so "<p>Hi</p>" comes out as "Hi".
         */
        override val title: String get() =
            HtmlCompat.fromHtml(titleHtml, HtmlCompat.FROM_HTML_MODE_LEGACY).trim().toString()

        /**
         * Any type name other than the three listed, including a missing or misspelt one, is
         * treated as a single-choice question.
         */
        override val type: QuestionType get() = when (typeName) {
            "duoxuan" -> QuestionType.Multi
            "wenda" -> QuestionType.Subjective
            "panduan" -> QuestionType.Judge
            else -> QuestionType.Single
        }

        override val userAnswer: String get() = userAnswers ?: ""

        override fun isCorrect(userAnswers: List<Int>): Boolean {
            return false
        }

        /**
         * A question counts as answered only when userAnswers holds non-whitespace text.
         */
        override val isDo: Boolean get() = !userAnswers.isNullOrBlank()

        override val storeQuestionId: String get() = ""

        override val questionScore: Double get() = 0.0

        override val correctAnswers: List<Int> get() = emptyList()

        override val userScore: Double get() = 0.0

        /**
         * Option indexes must lie within topicItemList, or the lookup throws
         * IndexOutOfBoundsException.
         */
        override fun setUserAnswer(optionsIndexList: List<Int>, subjectiveAnswer: String) {
            if (listAnswer == null) listAnswer = mutableListOf()
            if (isMulti) {
                listAnswer!!.clear()
                if (optionsIndexList.isNotEmpty()) {
                    optionsIndexList.forEach {
                        listAnswer!!.add(topicItemList[it].content)
                    }
                }
                // Stores the list's text form, so chosen contents "A" and "C" give "[A, C]", and
                // an empty selection gives "".
                userAnswers = if (listAnswer!!.isNotEmpty()) listAnswer.toString() else ""
            } else {
                userAnswers = if (isSubjective) {
                    subjectiveAnswer
                } else {
                    // Only the first index is used for single-choice questions, and no selection
                    // stores "".
                    if (optionsIndexList.isNotEmpty()) topicItemList[optionsIndexList[0]].content else ""
                }
            }
        }

        // Multi-choice questions answer with the list of chosen option texts, others with a single string.
        fun getDoQuestionnaireUserAnswer(): Any {
            val answer = if (isMulti) listAnswer ?: emptyList<String>()
            else {
                userAnswers ?: ""
            }
            return answer
        }

    }
}
