package com.prinelio.learning.model.teaching

import android.os.Parcelable
import androidx.core.text.HtmlCompat
import kotlinx.parcelize.Parcelize

@Parcelize
data class DoQuestionnaireModel(
    val questionObj: QuestionObj
) : Parcelable {

    /**
     * A new list is built on each call, ordered single, multi, then subjective, so positions
     * follow this order.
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
        private val content: String,
        private val index: String?,
        private val isAnswer: Boolean
    ) : Parcelable, IOption {
        override fun getContent(): String = content

        override fun getIndex(): String = index ?: ""

        override fun getShowContent(): String = content

        override fun isAnswer(): Boolean = isAnswer
    }

    @Parcelize
    data class Question(
        private val id: String,
        private val title: String,
        val topicItemList: List<Option>,
        var type: String,
        var userAnswers: String?,
        private var listAnswer: MutableList<String>?,
        val uanswer: String?
    ) : Parcelable, IQuestion {

        override fun getId(): String = id

        fun getOriginalTitle(): String = title

        override fun getOptions(): List<IOption> = topicItemList

        /**
         * HTML markup is stripped and whitespace trimmed; getOriginalTitle keeps the raw text.
         */
        override fun getTitle(): String =
            HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY).trim().toString()

        /**
         * Any type other than these three falls back to single choice.
         */
        override fun getType(): QuestionType = when (type) {
            "duoxuan" -> QuestionType.Multi
            "wenda" -> QuestionType.Subjective
            "panduan" -> QuestionType.Judge
            else -> QuestionType.Single
        }

        override fun getUserAnswer(): String = userAnswers ?: ""

        override fun isCorrect(userAnswers: List<Int>): Boolean {
            return false
        }

        /**
         * A blank answer counts as unanswered.
         */
        override fun isDo(): Boolean = !userAnswers.isNullOrBlank()

        override fun getStoreQuestionId(): String = ""

        override fun getQuestionScore(): Double = 0.0

        override fun getCorrectAnswers(): List<Int> = emptyList()

        override fun getUserScore(): Double = 0.0

        override fun setUserAnswer(optionsIndexList: List<Int>, subjectiveAnswer: String) {
            // listAnswer may be null, so it is created before first use.
            if (listAnswer == null) listAnswer = mutableListOf()
            if (isMulti()) {
                listAnswer!!.clear()
                if (optionsIndexList.isNotEmpty()) {
                    optionsIndexList.forEach {
                        // Each index must lie within topicItemList or this throws. The option text
                        // is stored, not the index.
                        listAnswer!!.add(topicItemList[it].getContent())
                    }
                }
                // A Kotlin list's toString gives "[Red, Blue]" for picks "Red" and "Blue". No
                // picks store "", so isDo stays false.
                userAnswers = if (listAnswer!!.isNotEmpty()) listAnswer.toString() else ""
            } else {
                userAnswers = if (isSubjective()) {
                    subjectiveAnswer
                } else {
                    // Only the first index counts here, and an empty list clears the answer.
                    if (optionsIndexList.isNotEmpty()) topicItemList[optionsIndexList[0]].getContent() else ""
                }
            }
        }

        // Multi-choice questions answer with the list of chosen option texts, others with a single string.
        fun getDoQuestionnaireUserAnswer(): Any {
            val answer = if (isMulti()) listAnswer ?: emptyList<String>()
            else {
                userAnswers ?: ""
            }
            return answer
        }

    }
}
