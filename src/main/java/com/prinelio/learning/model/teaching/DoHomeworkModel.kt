/*
 * Holds the data for one homework attempt: the assignment record, its questions grouped into four
 * typed lists, an optional earlier user answer and an optional section and chapter node. The outer
 * class turns codes and numeric strings from these parts into labels, totals and flags that
 * control whether answers are visible. QuestionObj joins its lists in a fixed order. Each Question
 * implements IQuestion and stores the user's answer and score in its own mutable fields through
 * QuestionAnswerHelper, so totals read later match the latest answers. QuestionObj, Question,
 * Option and Resource are Parcelable, while HomeworkObj, UserAnswerModel and NodeObj are plain
 * data classes.
 */
package com.prinelio.learning.model.teaching

import android.os.Parcelable
import androidx.core.text.HtmlCompat
import app.common2.NumberFormatUtils
import app.time.QuestionAnswerHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * 做作业
 */
data class DoHomeworkModel(
    val homeworkObj: HomeworkObj,
    val questionObj: QuestionObj,
    val userAnswerObject: UserAnswerModel? = null,
    val nodeObj: NodeObj?
) {
    // 获得标题
    fun getTitle(): String {
        return homeworkObj.title
    }

    // 获取作业类型，包括平时作业，期末作业，补考作业
    fun getHomeworkType(): String {
        // Category codes 0, 1 and 2 map to full labels, and any other value gives an empty string,
        // so callers must handle "".
        return when (homeworkObj.homeworkCategory) {
            0 -> "平时作业"
            1 -> "期末大作业"
            2 -> "补考大作业"
            else -> ""
        }
    }

    // 获取试题类型，包括题库作业，客观题，主观题，混合题
    fun getQuestionType(): String {
        // homeworkType is a String code, unlike the Int homeworkCategory, so the cases compare
        // against the strings "0" to "3".
        return when (homeworkObj.homeworkType) {
            "0" -> "题库作业"
            "1" -> "客观题"
            "2" -> "主观题"
            "3" -> "混合题"
            else -> ""
        }
    }

    // 获取客观分，包括单选、多选、判断
    fun getObjectiveScore(): Double {
        return questionObj.keGuanTiScore.toDouble()
    }

    // 获取主观分
    fun getSubjectiveScore(): Double {
        return questionObj.zhuGuanTiScore.toDouble()
    }

    // 是否显示查看答案按钮
    fun isShowAnswerIcon(): Boolean {
        // Type "1" shows the button whatever the status. Types "2" and "3" show it only when
        // homeworkStatus is 3, which is the same test as isCheck. Any other type hides it.
        val type = homeworkObj.answerShowType
        if (type == "1") return true
        if (homeworkObj.homeworkStatus !=3 ) return false
        if (type == "2") return true
        if (type == "3") return true
        return false
    }

    // 是否显示解析
    fun isShowAnswerParse(): Boolean {
        // This uses the same gating as isShowAnswerIcon but leaves out type "3". With status 3, a
        // type "3" assignment shows the answer button but not the explanation.
        val type = homeworkObj.answerShowType
        if (type == "1") return true
        if (homeworkObj.homeworkStatus !=3 ) return false
        if (type == "2") return true
        return false
    }

    // 获取老师批语
    fun getTeacherComment(): String {
        // Both a null answer object and a null note give "".
        return userAnswerObject?.totalnote ?: ""
    }

    /**
     * Gives a short form of getHomeworkType's labels for the same category codes.
     */
    val homeworkTypeStr: String
        get() = when (homeworkObj.homeworkCategory) {
            0 -> "平时"
            1 -> "期末"
            2 -> "补考"
            else -> ""
        }

    /**
     * Reads the string lastScore, while highestScore formats the numeric score field.
     */
    val currentScore: String
        get() = NumberFormatUtils.trimTrailingZeros(homeworkObj.lastScore)

    /**
     * 已重做次数
     */
    val redoCount: Int
        get() = homeworkObj.redoNum

    /**
     * An allowRedoNum of -1 marks unlimited redos, and this is the only place that checks it.
     */
    val isUnlimitedRedo: Boolean
        get() = homeworkObj.allowRedoNum == -1

    val highestScore: String
        get() = NumberFormatUtils.trimTrailingZeros(homeworkObj.score.toString())

    fun hasSubjectiveQuestion(): Boolean {
        return homeworkObj.hasWenda
    }

    /**
     * 剩余可重做次数
     */
    fun getRemainingCount(): Int {
        // For example, allowRedoNum 3 and redoNum 1 give 2. With the unlimited value -1 and
        // redoNum 2, the result is -3, so callers should check isUnlimitedRedo first.
        return homeworkObj.allowRedoNum - homeworkObj.redoNum
    }

    /**
     * Status 3 is the same condition that unlocks answers and explanations above.
     */
    val isCheck: Boolean
        get() = homeworkObj.homeworkStatus == 3

    //总分
    fun getAllScore(): String {
        // Adds the subjective and objective totals from questionObj, for example 40.0 + 60.0 gives
        // "100.0", and then formats the result.
        return NumberFormatUtils.trimTrailingZeros((getSubjectiveScore() + getObjectiveScore()).toString())
    }

    /**
     * Returns lastScore unformatted, unlike currentScore.
     */
    fun getScore(): String = homeworkObj.lastScore

    data class HomeworkObj(
        val allowRedo: Boolean,
        val allowRedoNum: Int,
        val answerShowType: String,
        val endDate: String?,
        val explainContent: String,
        val hasWenda: Boolean,
        val homeworkCategory: Int,
        val homeworkStatus: Int,
        val homeworkType: String,
        val id: String,
        val isExpire: Int,
        val lastScore: String,
        val message: String,
        val questionCreateType: String,
        val redoNum: Int,
        val residue: Int,
        val score: Double,
        val showTkScore: Boolean,
        val startDate: String,
        val status: Int,
        val title: String,
        val allowShowHomework: Boolean,
        val redoNumber: Int,
        val documentTitleAlias: String?,
        val documentURL: String?,
        val resource: Resource?,
    )

    @Parcelize
    data class QuestionObj(
        val danxuanList: List<Question>?,
        val duoxuanList: List<Question>?,
        val panduanList: List<Question>?,
        val wendaList: List<Question>?,
        val showTimestamp: String?,
        val isTranscodeFile: Boolean,
        val keGuanTiScore: String,
        val score: String,
        val swfUrl: String,
        val totalNote: String?,
        val zhuGuanTiScore: String,
    ) : Parcelable {
        /**
         * 所有对题目
         */
        fun getAllQuestion(): List<Question> {
            // Builds a new list on each call in this order: single choice, multiple choice,
            // judgement, then wenda. Null lists are skipped, and changing the result does not
            // change the source lists.
            return mutableListOf<Question>().apply {
                danxuanList?.let { addAll(it) }
                duoxuanList?.let { addAll(it) }
                panduanList?.let { addAll(it) }
                wendaList?.let { addAll(it) }
            }
        }

        /**
         * 获得用户得分
         */
        fun getUserScore(): Double {
            // Sums the uscore held by each question. setUserScore keeps uscore up to date, so the
            // total reflects in-memory scoring. With no questions the result is 0.0.
            return getAllQuestion().sumOf {
                it.uscore
            }
        }

        @Parcelize
        data class Question(
            override val id: String,
            val loreInfoId: String,
            val optionList: List<Option>?,
            val sanswer: String?,
            val score: Double,
            val sscore: Double,
            val answerModel: String,
            @SerializedName("isDo")
            val hasDo: Boolean,
            override val storeQuestionId: String,
            val teacherNote: String,
            @SerializedName("title") private val titleHtml: String?,
            val topicItemList: List<Option>,
            @SerializedName("type") val typeName: String,
            //主观题答案
            var questionContent: String? = null,
            var uanswer: String? = null,
            var uscore: Double = 0.0,
            var uanswerArea: String? = null,

            val answerAnaly: String?,

            /**
             * 选中的选项
             */
            @Expose(deserialize = false, serialize = false)
            var selectIndexSet: MutableSet<Int>?,

            /**
             * 附件列表
             */
            @Expose(deserialize = false, serialize = false)
            var attachmentList: List<Pair<String, File>>?
        ) : IQuestion, Parcelable {



            /**
             * A null or empty title gives "" with no score. Otherwise the HTML is converted to
             * text, trimmed, and followed by the formatted sscore in full-width brackets.
             */
            override val title: String get() {
                if (titleHtml.isNullOrEmpty()) return ""
                val formattedTitle = HtmlCompat.fromHtml(
                    titleHtml ?: "",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ).trim()
                return "${formattedTitle} （${NumberFormatUtils.trimTrailingZeros(sscore.toString())}分）"
            }

            /**
             * Any type name not listed, including the single-choice one, falls back to Single.
             */
            override val type: QuestionType get() {
                return when (typeName) {
                    "wenda" -> QuestionType.Subjective
                    "duoxuan" -> QuestionType.Multi
                    "panduan" -> QuestionType.Judge
                    else -> QuestionType.Single
                }
            }

            /**
             * A null list and an empty list both give emptyList.
             */
            override val options: List<IOption>
                get() = optionList?.takeIf { it.isNotEmpty() } ?: emptyList()

            override val correctAnswers: List<Int>
                get() = mutableListOf<Int>().apply {
                    // Indices are 0-based positions in optionList. For example, if the second and
                    // fourth options are marked as answers, the result is [1, 3].
                    optionList?.asSequence()?.forEachIndexed { index, option ->
                        if (option.isAnswer) {
                            add(index)
                        }
                    }
                }

            override fun isCorrect(userAnswers: List<Int>): Boolean {
                // When isSubjective is true, the result is always false, because subjective
                // answers are not checked here.
                return if (isSubjective) {
                   false
                }
                else {
                    // Order is ignored, so [3, 1] matches [1, 3]. The size check stops a superset,
                    // such as [1, 2, 3], from passing.
                    correctAnswers.size == userAnswers.size && userAnswers.containsAll(correctAnswers)
                }
            }
            override val answerParse: String get() = answerAnaly ?: ""

            /**
             * Removes the "|" separators, so "A|C" becomes "AC". multiUserAnswer adds them back
             * into uanswer.
             */
            override val rightAnswer: String
                get() = sanswer?.replace("|", "") ?: ""

            override val questionScore: Double
                get() = sscore

            override val subjectiveContent: String
                get() = questionContent ?: ""

            override val userAnswer: String
                get() = uanswer ?: ""

            override fun setUserAnswer(optionsIndexList: List<Int>, subjectiveAnswer: String) {
                // For objective questions, QuestionAnswerHelper builds letters from the selected
                // option indices. For subjective questions, the text is stored in both uanswerArea
                // and uanswer, and optionsIndexList is ignored.
                uanswer = if (!isSubjective) {
                    QuestionAnswerHelper.formatAnswerLetters(this, optionsIndexList)
                } else {
                    uanswerArea = subjectiveAnswer
                    subjectiveAnswer
                }
            }

            override fun setUserScore(optionsIndexList: List<Int>) {

                // The stored uscore is what getUserScore on QuestionObj adds up.
                uscore = QuestionAnswerHelper.scoreAnswer(this, optionsIndexList)
            }

            override val userScore: Double
                get() = uscore

            override val isDo: Boolean get() {
                // Depends on uanswer being non-blank, not on the deserialized hasDo flag, so a
                // question counts as done as soon as setUserAnswer stores text.
                return !uanswer.isNullOrBlank()
            }

            /**
             * Puts "|" between characters, so "ACD" becomes "A|C|D". A null or empty uanswer gives
             * "".
             */
            val multiUserAnswer: String
                get() = uanswer?.let {
                    val strCharArray = it.toCharArray()
                    StringBuffer().apply {
                        strCharArray.forEachIndexed { index, c ->
                            if (index == strCharArray.size - 1) {
                                append(c)
                            } else {
                                append("$c|")
                            }
                        }
                    }.toString()
                } ?: ""

            /**
             * 附件列表
             */
            fun getAttachmentFileList(): MutableList<Pair<String, File>> {
                // Creates the list on first use and stores it in the field, so each later call
                // returns the same instance, and attachments added by callers stay on the
                // question.
                if (attachmentList == null) {
                    attachmentList = mutableListOf()
                }
                return attachmentList as MutableList
            }

            /**
             * Uses the same lazy pattern as getAttachmentFileList, so selections made through this
             * set stay on the question.
             */
            val selectedIndexSet: MutableSet<Int>
                get() {
                    if (selectIndexSet == null) {
                        selectIndexSet = mutableSetOf()
                    }
                    return selectIndexSet!!
                }

        }

        @Parcelize
        data class Option(
            override val content: String,
            override val index: String,
            val indexName: String,
            override val isAnswer: Boolean,
            val title: String
        ) : IOption, Parcelable {




            /**
             * Joins the index and the content with a space, so index "A" with content "text" gives
             * "A text".
             */
            override val showContent: String
                get() = "$index $content"
        }
    }

    @Parcelize
    data class Resource(
        val type: String?,
        val name: String?,
        val sourceUrl: String?,
        val reviewUrl: String?,
        val fileSize: String?,
    ): Parcelable

    /**
     * The user's earlier submission with per-item results. Its scores and totals are kept as
     * strings, not numbers.
     */
    data class UserAnswerModel(
        @SerializedName("items")
        val items: List<Item>?,
        @SerializedName("keGuanTi")
        val keGuanTi: String?,
        @SerializedName("totalnote")
        val totalnote: String?,
        @SerializedName("totalscore")
        val totalscore: String?,
        @SerializedName("zhuGuanTi")
        val zhuGuanTi: String?,
        var isExpand: Boolean?,
    ) {
        /**
         * One answered question from that submission. uanswerList holds file entries with review
         * and source URLs.
         */
        data class Item(
            @SerializedName("id")
            val id: String?,
            @SerializedName("sanswer")
            val sanswer: String?,
            @SerializedName("sscore")
            val sscore: String?,
            @SerializedName("type")
            val type: String?,
            @SerializedName("uanswer")
            val uanswer: String?,
            @SerializedName("uanswerArea")
            val uanswerArea: String?,
            @SerializedName("uscore")
            val uscore: String?,
            val uanswerList: List<UserAnswerItemModel>?
        )
    }

    /**
     * A file attached to an answer item, described by its label, URLs, size, type and name, all
     * nullable.
     */
    data class UserAnswerItemModel(
        val label: String?,
        val reviewUrl: String?,
        val sourceUrl: String?,
        val fileSize: String?,
        val type: String?,
        val name: String?,
    )

    /**
     * Section and chapter identifiers, names and sequence numbers. Every field is nullable.
     */
    data class NodeObj(
        val secId: String?,
        val secName: String?,
        val secSeq: Int?,
        val chpId: String?,
        val chpName: String?,
        val chpSeq: Int?
    )

}
