/*
 * Turns a programming homework result, made of one homework record and its questions, into display
 * strings, Android resources and flags. The outer model trims the score text and works out redo
 * counts, taking the redo limit from ExplainContent according to homeworkCategory. For example,
 * category "0" with regularRedoNum 3 and redoNum 1 leaves 2 redos. An unknown category gives -1,
 * which isUnlimitedRedo reports as unlimited and remainingCount clamps to 0. Each Question decodes
 * its Base64 fields and builds status and score text, so callers must pass in the HomeworkObj that
 * decides how challenge questions are graded.
 */
package com.prinelio.learning.model.teaching

import android.content.Context
import android.text.SpannableString
import android.util.Base64
import app.common2.NumberFormatUtils
import app.time.HtmlEntities
import com.drake.spannable.span.ColorSpan
import com.prinelio.learning.R
import logging.Logger
import com.drake.spannable.setSpan
import com.drake.spannable.replaceSpan

/**
 * 编程作业结果数据模型
 * 包含作业信息、得分、答题情况等详细数据
 */
data class ProgrammingResultModel(
    val homeworkObj: HomeworkObj?,
    val questionList: List<Question>?
) {

    /**
     * 当前得分
     */
    val currentScore: String
        get() = NumberFormatUtils.trimTrailingZeros(homeworkObj?.score.orEmpty())

    /**
     * 满分分数
     */
    val maxScore: String
        get() = NumberFormatUtils.trimTrailingZeros(homeworkObj?.maxSumScore.orEmpty())

    /**
     * 已重做次数
     */
    val redoCount: Int
        get() = homeworkObj?.redoNum ?: 0

    /**
     * 可重做次数
     */
    private val canDoNum: Int
        get() = when (homeworkObj?.homeworkCategory) {
            "0" -> homeworkObj?.explainContent?.regularRedoNum ?: 0 // 平时作业
            "1" -> homeworkObj?.explainContent?.finalRedoNum ?: 0 // 期末考试
            "2" -> homeworkObj?.explainContent?.retakeRedoNum ?: 0 // 补考
            else -> -1
        }

    /**
     * 剩余重做次数
     */
    val remainingCount: Int
        get() = (canDoNum - redoCount).coerceAtLeast(0)

    /**
     * 作业类型
     */
    val homeworkTypeStr: String
        get() = when (homeworkObj?.homeworkCategory) {
            "0" -> "平时"
            "1" -> "期末"
            "2" -> "补考"
            else -> ""
        }

    /**
     * 是否是无限重做
     */
    val isUnlimitedRedo: Boolean
        get() = canDoNum == -1


    /**
     * One question with the student's submission; runResult, submitContent, correctAnswer and
     * referenceCode are Base64-decoded on every read, score is the question's full value and
     * userScore is what the student earned.
     */
    data class Question(
        val codeTemplate: String?,
        val correctAnswer: String?,
        val courseClassId: String?,
        val courseHomeworkId: String?,
        val createBy: String?,
        val createDateTime: String?,
        val createUserName: String?,
        val dataInput: String?,
        val delFlag: String?,
        val hardRatio: String?,
        val id: String?,
        val inputCoincideCount: String?,
        val inputCoincideKeys: String?,
        val knowledgePointId: String?,
        val memoryLimit: String?,
        val outputCoincideCount: String?,
        val outputCoincideKeys: String?,
        val programLanguage: String?,
        private val referenceCode: String?,
        val score: Double?,
        val subject: String?,
        val subjectType: String?,
        val timeLimit: String?,
        val updateBy: String?,
        val updateDateTime: String?,
        val updateUserName: String?,
        val runResult: String?,
        val submitContent: String?,
        val isPass: Boolean?,
        val userScore: String?
    ) {
        fun getHomeworkStatus(context: Context, homeworkObj: HomeworkObj?): CharSequence {
            // A challenge question graded by a teacher, meaning the homework is missing or not
            // system checked, shows nothing once passed and a waiting notice otherwise; a null
            // isPass counts as not passed.
            if (isChallengeQuestion && (homeworkObj == null || !homeworkObj.isSystemCheckChallengeQuestion)) return if (isPass == true) "" else context.getString(
                R.string.wait_teacher_judge
            )

            // The remaining cases cover plain questions and system-checked challenge questions: a
            // pass gets the colored right tip, and a failure gets an error text that differs for
            // challenge questions.
            return if (isPass == true) {
                val rightTips = context.getString(R.string.answer_right)
                // The whole tip is matched and swapped for a copy carrying the color span, so the
                // entire text shows in that color.
                rightTips.replaceSpan(rightTips) {
                    SpannableString(rightTips).setSpan(ColorSpan(context, R.color.color_07c160))
                }
            } else if (!isChallengeQuestion) {
                context.getString(R.string.answer_error)
            } else {
                context.getString(R.string.answer_error_challenge)
            }

        }

        /**
         * A null isPass falls to the error icon, the same as false.
         */
        val homeworkStatusDrawableRes: Int
            get() = if (isPass == true) {
                R.drawable.ic_programming_right
            } else {
                R.drawable.ic_programming_error
            }

        /**
         * 获取解码后的操作结果
         * Base64解密用户提交结果
         */
        val operationResult: String
            get() {
                // An empty runResult decodes to an empty string, and input that Base64 rejects is
                // logged and returned unchanged rather than thrown.
                val result = runResult.orEmpty()
                return try {
                    String(Base64.decode(result, Base64.DEFAULT))
                } catch (e: Throwable) {
                    Logger.logError(e, "base64解密失败")
                    result
                }
            }

        /**
         * 获取解码后的参考代码
         * Base64解密参考答案
         */
        fun getReferenceCode(): String {
            // This uses the same decode-or-return-raw fallback as operationResult; the private
            // referenceCode can only be read through this method.
            val reference = referenceCode.orEmpty()
            return try {
                String(Base64.decode(reference, Base64.DEFAULT))
            } catch (e: Throwable) {
                Logger.logError(e, "base64解密失败")
                reference
            }
        }

        /**
         * 获取解码后的正确答案
         * Base64解密正确答案
         */
        val rightAnswer: String
            get() {
                // correctAnswer goes through orEmpty on both paths, so a null answer gives an
                // empty string whether decoding succeeds or fails.
                return try {
                    String(Base64.decode(correctAnswer.orEmpty(), Base64.DEFAULT))
                } catch (e: Throwable) {
                    Logger.logError(e, "base64解密失败")
                    correctAnswer.orEmpty()
                }
            }

        /**
         * 获取解码后的用户答案
         * Base64解密用户提交内容
         */
        val userAnswer: String
            get() {
                // The submitted code is decoded with the same fallback, and the raw text is kept
                // when decoding fails.
                val submit = submitContent.orEmpty()
                return try {
                    String(Base64.decode(submit, Base64.DEFAULT))
                } catch (e: Throwable) {
                    Logger.logError(e, "base64解密失败")
                    submit
                }
            }

        /**
         * 获取格式化后的分值
         */
        val formattedScore: String
            get() = score?.let { NumberFormatUtils.trimTrailingZeros(score.toString()) }.orEmpty()

        fun getScore(context: Context, homeworkObj: HomeworkObj?): CharSequence {
            val label = context.getString(R.string.current_question_score)
            // The earned score is hidden behind empty_score only for a challenge question that has
            // not passed and is not system checked. For example, subjectType "2", isPass false and
            // challengeSubjectCheckWay "2" still show userScore.
            val currentPoint = if (isPass == true || !isChallengeQuestion || (isChallengeQuestion && (homeworkObj != null && homeworkObj.isSystemCheckChallengeQuestion))) {
                // A null userScore leaves the formatted point argument empty.
                context.getString(R.string.num_point, userScore?.let { NumberFormatUtils.trimTrailingZeros(it) }.orEmpty())
            } else context.getString(R.string.empty_score)
            // Only the point part after the label is colored: replaceSpan finds currentPoint
            // inside the joined text and swaps in the colored copy.
            return "$label$currentPoint".replaceSpan(currentPoint) {
                SpannableString(currentPoint).setSpan(ColorSpan(context, R.color.color_3d5cff))
            }
        }

        /**
         * 获取题目标题
         */
        val questionTitle: String
            get() = subject?.let { HtmlEntities.unescapeHtml(it) }.orEmpty()

        /**
         * 获取题目类型字符串
         */
        val questionTypeStr: Int
            get() = if (subjectType == "1") R.string.word_problem else R.string.challenge_problem

        /**
         * 是否是挑战题
         */
        val isChallengeQuestion: Boolean
            get() = subjectType == "2"
    }

    /**
     * Holds the homework-level settings and the student's totals; its codes set redo limits,
     * answer visibility and the grading mode that Question's status and score methods read.
     */
    data class HomeworkObj(
        val answerShowType: String?,
        val challengeSubjectCheckWay: String?,
        val endDate: String?,
        val explainContent: ExplainContent?,
        val homeworkCategory: String?,
        val homeworkType: String?,
        val id: String?,
        val isExpire: Int?,
        val questionCreateType: String?,
        val startDate: String?,
        val tiaozhanScore: String?,
        val title: String?,
        val totalRedoNum: Int?,
        val totalScore: String?,
        val score: String?,
        val yinyongScore: String?,
        val redoNum: Int?,
        val teacherRemarks: String?,
        val markTeacherSsoId: String?,
        val userName: String?,
        val isCheck: Int?,
        val maxSumScore: String?,
        val status: String?,
        var isExpand: Boolean?,
        val redoNumShowAnswer: Int?,
        val scoreShowAnswer: Int?
    ) {
        val teacherName: String
            get() = userName.orEmpty() //老师姓名

        val teacherSsoId: String
            get() = markTeacherSsoId.orEmpty()

        /**
         * 批改留言
         */
        fun getTeacherComment(context: Context): String {
            // Null, empty or whitespace-only remarks fall back to the placeholder string.
            return teacherRemarks.takeUnless { it.isNullOrBlank() } ?: context.getString(R.string.teacer_comment_empty)
        }

        /**
         * 是否显示答案控制按钮
         */
        fun isShowAnswerControlButton(): Boolean {
            // A threshold of -1 means not set; a null threshold counts as set and is compared
            // against 0, so it is always met.
            return if (isOpenHighLevelSettings) {
                val isBeyondCompareRedoNum = (redoNum ?: 0) >= (redoNumShowAnswer ?: 0)
                // A blank or null score counts as 0 before it is compared with scoreShowAnswer.
                val isBeyondCompareScoreNum = (score?.takeUnless { it.isBlank() } ?: "0").toDouble() >= (scoreShowAnswer ?: 0)
                // With one threshold set, that comparison alone decides; with both set, meeting
                // either is enough. For example, redoNum 2 against redoNumShowAnswer 3 fails, but
                // score "85" against scoreShowAnswer 80 passes, so the button shows.
                if (redoNumShowAnswer != -1 && scoreShowAnswer == -1) {
                    isBeyondCompareRedoNum
                } else if (redoNumShowAnswer == -1 && scoreShowAnswer != -1) {
                    // isOpenHighLevelSettings has already held, so both thresholds are not -1 here
                    // and this reduces to either comparison passing.
                    isBeyondCompareScoreNum
                } else redoNumShowAnswer != -1 && scoreShowAnswer != -1 && (isBeyondCompareRedoNum || isBeyondCompareScoreNum)
            } else false
        }

        /**
         * 是否是线下批改
         */
        val isOfflineCheck: Boolean
            get() = status == "1"

        /**
         * 是否打开了高级设置
         */
        val isOpenHighLevelSettings: Boolean
            get() = answerShowType != "1" && (redoNumShowAnswer != -1 || scoreShowAnswer != -1)

        /**
         * 是否显示了答案
         */
        val isShowAnswer: Boolean
            get() = answerShowType != "0" && answerShowType != "3"

        /**
         * 显示题目的对错
         */
        val isShowRightOrWrong: Boolean
            get() = answerShowType != "0" // 显示题目的对错

        /**
         * 是否是系统评测
         */
        val isSystemCheckChallengeQuestion: Boolean
            get() = challengeSubjectCheckWay == "2"

        /**
         * 是否是老师批改
         */
        val isTeacherCheck: Boolean
            get() = isCheck == 1

        /**
         * canDoNum reads the per-category redo limits here; the class also carries per-category
         * explain text and score-display fields.
         */
        data class ExplainContent(
            val createDate: String?,
            val defaultChoose: Int?,
            val defaultChooseType: Int?,
            val finalExplain: String?,
            val finalRedoNum: Int?,
            val regularRedoNum: Int?,
            val retakeRedoNum: Int?,
            val finalShowScore: Int?,
            val fkCourseConfigId: String?,
            val fkOperateUserId: String?,
            val id: String?,
            val regularExplain: String?,
            val regularShowScore: Int?,
            val retakeExplain: String?,
            val retakeShowScore: Int?,
            val updateDate: String?
        )
    }
}
