/*
 * Holds a student homework response that Moshi parses through generated adapters and that can be
 * passed between Android components as a Parcelable. The outer class implements IResult, so shared
 * result handling reads code, message and data from it. Nested classes carry the homework
 * settings, the questions grouped into lists, and the student's recorded answers with scores.
 * HomeworkObj turns string codes into Chinese display labels, while Question and TopicItem adapt
 * raw JSON fields to IQuestion and IOption.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.prinelio.learning.model.teacher.base.IResult
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StudentHomeworkModel(
    @Json(name = "homeworkObj")
    val homeworkObj: HomeworkObj?,
    @Json(name = "questionObj")
    val questionObj: QuestionObj?,
    @Json(name = "returnCode")
    val returnCode: String?,
    @Json(name = "returnMessage")
    val returnMessage: String?,
    @Json(name = "useUeditor")
    val useUeditor: Boolean?,
    @Json(name = "userAnswerObject")
    val userAnswerObject: UserAnswerObject?
) : IResult<StudentHomeworkModel>, Parcelable {

    override val code: String?
        get() = returnCode
    /**
     * Returns the instance itself, so IResult callers get the whole response as the payload, not a
     * nested field.
     */
    override val data: StudentHomeworkModel
        get() = this
    override val msg: String?
        get() = returnMessage

    /**
     * Non-null fields such as answerShowType and redoNumber must be present in the JSON, or the
     * generated adapter fails the parse.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class HomeworkObj(
        @Json(name = "answerShowType")
        val answerShowType: String,
        @Json(name = "endDate")
        val endDate: String?,
        @Json(name = "explainContent")
        val explainContent: String,
        @Json(name = "homeworkCategory")
        val homeworkCategory: String,
        @Json(name = "homeworkStatus")
        val homeworkStatus: Int,
        @Json(name = "homeworkType")
        val homeworkType: String,
        @Json(name = "id")
        val id: String,
        @Json(name = "isExpire")
        val isExpire: Int,
        @Json(name = "isOnlineSubmit")
        val isOnlineSubmit: Boolean,
        @Json(name = "lastScore")
        val lastScore: String,
        @Json(name = "questionCreateType")
        val questionCreateType: String,
        @Json(name = "redoNumber")
        val redoNumber: Int,
        @Json(name = "score")
        val score: String,
        @Json(name = "startDate")
        val startDate: String?,
        @Json(name = "stuDocumentURL")
        val stuDocumentURL: String?,
        @Json(name = "title")
        val title: String?
    ) : Parcelable {

        /**
         * Maps answerShowType codes "0" to "3" to labels; any other code, such as "4", yields an
         * empty string instead of throwing.
         */
        fun getAnswerShowTypeStr(): String {
            return when (answerShowType) {
                "0" -> "不显示对错及答案"
                "1" -> "作业提交后显示答案"
                "2" -> "作业批改后显示答案"
                "3" -> "作业提交及批改后仅显示对错"
                else -> ""
            }
        }

        /**
         * A null or empty endDate gives the no-deadline label; the isNullOrEmpty contract
         * smart-casts endDate to a non-null String in the else branch.
         */
        fun getEndDateStr(): String {
            return if (endDate.isNullOrEmpty()) "无期限" else endDate
        }

        /**
         * Labels the questionCreateType code; unknown codes give an empty string.
         */
        fun getHomeworkQuestionForm(): String{
            return when(questionCreateType){
                "0" -> "随机抽取指定数量题目"
                "1" -> "选定题目随机顺序"
                "2" -> "选定题目固定顺序"
                else -> ""
            }
        }

        /**
         * The label comes from homeworkCategory, not from homeworkType.
         */
        fun getHomeworkTypeStr(): String{
            return when(homeworkCategory){
                "0" -> "平时作业"
                "1" -> "期末大作业"
                "2" -> "补考大作业"
                else -> ""
            }
        }

        /**
         * The label comes from homeworkType; codes outside "0" to "3" give an empty string.
         */
        fun getQuestionTypeStr(): String{
            return when(homeworkType){
                "0" -> "题库作业"
                "1" -> "客观题"
                "2" -> "主观题"
                "3" -> "混合题"
                else -> ""
            }
        }

        fun getStartDateStr(): String{
            return if (startDate.isNullOrEmpty()) "无期限" else startDate
        }
    }

    /**
     * Each question list is nullable, so a type with no questions can arrive as null rather than
     * as an empty list.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class QuestionObj(
        @Json(name = "danxuanList")
        val danxuanList: List<Question>?,
        @Json(name = "duoxuanList")
        val duoxuanList: List<Question>?,
        @Json(name = "isTranscodeFile")
        val isTranscodeFile: Boolean?,
        @Json(name = "panduanList")
        val panduanList: List<Question>?,
        @Json(name = "stuSwfUrl")
        val stuSwfUrl: String?,
        @Json(name = "swfUrl")
        val swfUrl: String?,
        @Json(name = "wendaList")
        val wendaList: List<Question>?
    ) : Parcelable {
        /**
         * title and type carry both Gson and Moshi annotations, so either parser maps those JSON
         * keys onto questionTitle and typeCode.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Question(
            @Json(name = "id")
            override val id: String,
            @Json(name = "score")
            val score: String,
            @SerializedName("title") @Json(name = "title")
            val questionTitle: String,
            @Json(name = "topicItemList")
            val topicItemList: List<TopicItem>?,
            @SerializedName("type") @Json(name = "type")
            val typeCode: String,
            @Json(name = "questionContent")
            val questionContent: String?,

            // 本地处理的字段
            @Json(ignore = true)
            var ratingScore: Int? = null
        ) : Parcelable, IQuestion {

            /**
             * Falls back to an empty list when topicItemList is null, so IQuestion callers never
             * receive null options.
             */
            override val options: List<IOption>
                get() = topicItemList ?: emptyList()

            override val title: String
                get() = questionTitle

            /**
             * Searches QuestionType.values() on every access; if no entry's requestType equals
             * typeCode, first throws NoSuchElementException.
             */
            override val type: QuestionType
                get() = QuestionType.values().first { it.requestType == typeCode }
        }

        @JsonClass(generateAdapter = true)
        @Parcelize
        data class TopicItem(
            @Json(name = "content")
            override val content: String?,
            @Json(name = "index")
            override val index: String?,
            @Json(name = "isAnswer")
            val isAnswer: String?
        ) : Parcelable, IOption {
            /**
             * Only the exact string "true" counts as correct; null, "TRUE" or "1" all give false.
             */
            override val isRightAnswer: Boolean
                get() = isAnswer == "true"
        }
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class UserAnswerObject(
        @Json(name = "items")
        val items: List<Item>,
        @Json(name = "keGuanTi")
        val keGuanTi: String?,
        @Json(name = "totalnote")
        val totalnote: String,
        @Json(name = "totalscore")
        val totalscore: String?,
        @Json(name = "username")
        val username: String,
        @Json(name = "zhuGuanTi")
        val zhuGuanTi: String?
    ) : Parcelable {

        fun getTotalScore() {}

        /**
         * uscore is parsed as a Double, while sscore, the other score field, stays a String.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Item(
            @Json(name = "id")
            val id: String,
            @Json(name = "sanswer")
            val sanswer: String,
            @Json(name = "sscore")
            val sscore: String,
            @Json(name = "uanswer")
            val uanswer: String,
            @Json(name = "uanswerArea")
            val uanswerArea: String?,
            @Json(name = "uscore")
            val uscore: Double
        ) : Parcelable
    }

    /**
     * Success means code equals "S0000" exactly; a null or different returnCode gives false.
     */
    override fun isSuccess(): Boolean {
        return code == "S0000"
    }
}
