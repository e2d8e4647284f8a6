/*
 * Models a homework-list response and turns each homework's raw server codes into display values:
 * labels, colors, string and drawable resource ids, and a ready-made button model. Every derived
 * value is a getter computed from the same few fields, mainly lockedIsExpire, expireType and
 * homeworkStatus. These are checked in a fixed priority: lock state first, then time state, then
 * progress. isShowScoreReport feeds statusRes, statusImageRes and mainButtonUiModel, so changing
 * it shifts all three.
 */
package com.prinelio.learning.model.teaching

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.prinelio.learning.R
import com.google.gson.annotations.SerializedName
import app.common2.NumberFormatUtils
import app.theme.AppColors

/**
 * Response wrapper; homeworkDataList is nullable, so callers must handle a missing list as well as
 * an empty one.
 */
data class HomeworkModel(
    val returnCode: String,
    val returnMessage: String,
    val homeworkDataList: List<Data>?
) {
    /**
     * One homework entry. None of the getters below cache anything, so each read recomputes its
     * value from the current field values.
     */
    data class Data(
        val allowRedo: Boolean?,//是否允许再做一次
        val bianChengAllowRedo: Boolean?,//是否允许重做编程题作业
        val allowRedoNum: Int, //允许重做次数
        val allowShowHomework: Boolean,
        val answerShowType: String,
        val chapterTitle: String,
        val endDate: String?, //结束日期
        @SerializedName(value = "isExpire", alternate = ["expireType"])
        val expireType: Int,              //是否过期
        val hasWenda: Boolean,
        val homeworkCategory: Int,        //作业分类 0：平时作业   1：期末作业   2：补考作业
        val homeworkStatus: Int,          //作业状态：0-未做，1-待批改，2-被驳回，3-已批改
        val homeworkType: Int,            //作业类型，0:题库作业，1:客观题，2:主观题，3:混合题，4:编程题
        val id: String,
        val itemId: String,
        val lockedIsExpire: Int = -1,           //是否加锁过期 0未开放 1已关闭 2未过期
        val message: String?,
        val questionCreateType: String,
        val redoNum: Int,                //已经重做次数
        val rejectRemark: String,
        private val score: Double,
        val sectionTitle: String,
        val showTkScore: Boolean,
        val startDate: String?,
        val title: String
    ) {
        /**
         * A null allowRedo counts as allowed; mainButtonUiModel seeds its canRedo the same way.
         */
        val isCanRedo: Boolean
            get() = allowRedo ?: true

        //是否过期
        val isExpire: Boolean
            get() = expireType == 1 || expireType == 0

        //是否未做
        val isNoDo: Boolean
            get() = homeworkStatus == 0

        //是否是编程题
        val isProgrammingHomework: Boolean
            get() = homeworkType == 4

        /**
         * 是否展示分数报告
         * lockedIsExpire为2 说明没被加锁过期
         * expireType为1 或者 2
         * homeworkStatus 为1或3
         * */
        val isShowScoreReport: Boolean
            get() = lockedIsExpire == 2
                    && (expireType == 1 || expireType == 2)
                    && (homeworkStatus == 1 || homeworkStatus == 3)


        //是否是题库作业
        val isQuestionBank: Boolean
            get() = homeworkType == 0

        //是否显示开始答题按钮
        val isShowStartAnswer: Boolean
            get() = (lockedIsExpire != 0 && lockedIsExpire != 1) && (expireType != 0 && expireType != 1) && (homeworkStatus == 0)

        //是否显示再做一次按钮
        val isShowDoAgain: Boolean
            get() = (lockedIsExpire != 0 && lockedIsExpire != 1) && (expireType != 0 && expireType != 1) && (homeworkStatus != 0) && !(isProgrammingHomework && bianChengAllowRedo == false)

        /**
         * Falls back to the no-limit text when endDate is null, empty or whitespace only, so an
         * endDate of " " yields that text rather than the blank string.
         */
        val endTime: String
            get() {
                val end = if (endDate.isNullOrBlank()) {
                    "无时限"
                } else {
                    endDate
                }
                return end
            }
        //时间
        val startTime: String
            get() {
                // Same blank check as endTime, applied to startDate.
                val start = if (startDate.isNullOrBlank()) {
                    "无时限"
                } else {
                    startDate
                }
                return start
            }

        //作业分类
        val category: String
            get() {
                // Joins the category and type labels with a separator. An unknown code maps to an
                // empty part, so homeworkCategory 5 with homeworkType 4 gives the separator
                // followed by only the programming label. These category labels differ in wording
                // from getHomeworkCategoryLabel.
                val country = when (homeworkCategory) {
                    0 -> "平时作业"
                    1 -> "期末大作业"
                    2 -> "补考大作业"
                    else -> ""
                }
                val city = when (homeworkType) {
                    0 -> "题库作业"
                    1 -> "客观题"
                    2 -> "主观题"
                    3 -> "混合题"
                    4 -> "编程题"
                    else -> ""
                }
                return "$country - $city"
            }

        //分数文案
        val highScoreStr: String
            get() {
                // Statuses 0 to 2 return fixed labels. Status 3 shows the formatted score only
                // when showTkScore is true and a graded label otherwise. Any other status falls
                // through to the empty string below.
                when (homeworkStatus) {
                    0 -> "未做".let { return it }
                    1 -> "待批改".let { return it }
                    2 -> "被驳回".let { return it }
                    3 -> if (showTkScore) {
                        return formattedScore()
                    } else {
                        "已批改".let { return it }
                    }
                }
                return ""
            }

        /**
         * Compose color for the score text, keyed on homeworkStatus; statuses 2 and 3 share one
         * literal color.
         */
        val highScoreColor: Color
            get() {
                return when (homeworkStatus) {
                    0 -> AppColors.unansweredColor()
                    1 -> androidx.compose.ui.graphics.Color(0xFFFFCA67)
                    2 -> androidx.compose.ui.graphics.Color(0xFFFD6F6A)
                    3 -> androidx.compose.ui.graphics.Color(0xFFFD6F6A)
                    else -> AppColors.defaultScoreColor()
                }
            }


        /**
         * Int ARGB counterpart for non-Compose views, but its mapping is not the same as
         * highScoreColor. Statuses 1 and 3 use reviewColor, and the fallback is unansweredColor
         * rather than defaultScoreColor.
         */
        val highScoreColorInt: Int
            get() {
                return when (homeworkStatus) {
                    0 -> AppColors.unansweredColor().toArgb()
                    1 -> AppColors.reviewColor().toArgb()
                    2 -> androidx.compose.ui.graphics.Color(0xFFFD6F6A).toArgb()
                    3 -> AppColors.reviewColor().toArgb()
                    else -> AppColors.unansweredColor().toArgb()
                }
            }


        /**
         * String resource for the status badge, or -1 when none applies. Lock state overrides time
         * state, so lockedIsExpire 1 with expireType 0 yields closed, not not-started. An expired
         * entry that shows a score report (lockedIsExpire 2, status 1 or 3) gets -1.
         */
        val statusRes: Int
            get() {

                if (lockedIsExpire == 0) {      //加锁未开始
                    return R.string.no_start
                } else if (lockedIsExpire == 1) {//加锁无法再做
                    return R.string.closed
                } else if (expireType == 0) {   //时间未开始
                    return R.string.no_start
                } else if (expireType == 1 && !isShowScoreReport) {
                    return R.string.expired    //已经过期且没有分数报告
                }
                return -1
            }

        /**
         * Drawable counterpart of statusRes, branch for branch. mainButtonUiModel assigns the same
         * drawables in the same cases.
         */
        val statusImageRes: Int
            get() {

                if (lockedIsExpire == 0) {      //加锁未开始
                    return R.drawable.ic_notbegined
                } else if (lockedIsExpire == 1) {//加锁无法再做
                    return R.drawable.ic_closed
                } else if (expireType == 0) {   //时间未开始
                    return R.drawable.ic_notbegined
                } else if (expireType == 1 && !isShowScoreReport) {
                    return R.drawable.ic_question_timeout    //已经过期且没有分数报告
                }
                return -1
            }



        //主要按钮
        val mainButtonUiModel: MainButtonUiModel
            get() {
                //主颜色
                var color = Color.Gray
                // Starts from allowRedo, with null meaning allowed. Only the not-done branch
                // forces it to true, so elsewhere it mirrors the server flag even when the button
                // is disabled.
                var canRedo = allowRedo ?: true //是否允许再做一遍
                var text = ""
                var message: String? = null
                val homeworkId = id
                var isShow = false
                var isSingleColor = true//主色是纯色还是渐变色按钮
                var isDo = false
                var imageRes = -1
                var isEnable = true
                // Only question-bank homework (type 0) counts as doable here. Other types still
                // get an enabled button, but in the last two branches they carry the PC-only
                // message.
                val isCanDo = isQuestionBank
                // Branches are tried in priority order, and the first match decides text, color,
                // enablement and icon. isEnable stays true, and isShow can become true, only in
                // the final two branches.
                if (lockedIsExpire == 0) {
                    text = "未开放"
                    color = Color.Gray
                    isDo = false
                    isEnable = false
                    imageRes = R.drawable.ic_notbegined
                }else if (lockedIsExpire == 1){
                    text = "已关闭"
                    color = Color.Gray
                    isDo = false
                    isEnable = false
                    imageRes = R.drawable.ic_closed
                } else if (expireType == 0) {
                    text = "未开始"
                    color = Color.Gray
                    isDo = false
                    isEnable = false
                    imageRes = R.drawable.ic_notbegined
                    //已过期
                } else if (expireType == 1) {
                    // Expired but scored: the button is hidden (isShow stays false), disabled, has
                    // empty text and no icon, because imageRes stays -1.
                    if (this.isShowScoreReport) {
                        text = ""
                        isDo = false
                        isEnable = false
                        color = Color.Gray
                    } else {
                        text = "已过期"
                        color = AppColors.expiredColor()
                        isDo = false
                        isEnable = false
                        imageRes = R.drawable.ic_question_timeout
                    }
                } else if (homeworkStatus == 0) {
                        // Not done and open: uses the gradient style (isSingleColor false) while
                        // color keeps its Gray default.
                        text = "开始答题"
                        if (!isCanDo) {
                            message = "目前仅支持「题库作业」\n请在PC端完成"
                        }
                        canRedo = true
                        isShow = true
                        isDo = true
                        isSingleColor = false
                } else {
                        color = AppColors.redoColor()
                        if (!isCanDo) {
                            message = "目前仅支持「题库作业」\n请在PC端完成"
                        }
                        // A programming homework whose bianChengAllowRedo is exactly false hides
                        // the button; a null flag still shows it, matching isShowDoAgain.
                        if (bianChengAllowRedo == false && isProgrammingHomework) {
                            isShow = false
                        } else {
                            isShow = true
                        }
                        text = "再做一次"
                        isDo = true
                }
               // A message set by the branches above wins over the server's message, and with
               // neither present the result is an empty string. A non-question-bank homework
               // therefore shows the PC-only text even when the server sent its own message.
               val finalMessage=message?:this.message?:""

                // Several arguments are positional (text, color, isShow, isSingleColor, imageRes),
                // so reordering MainButtonUiModel's fields would silently misassign them.
                return MainButtonUiModel(
                    text,
                    color,
                    isShow,
                    isSingleColor,
                    isEnable = isEnable,
                    isDo = isDo,
                    canRedo = canRedo,
                    message = finalMessage,
                    homeworkId = homeworkId,
                    imageRes,
                    isCanDo=isCanDo
                )
            }

        /**
         * Returns a single placeholder when both dates are blank. Otherwise it returns start and
         * end on two lines, each blank side replaced by the placeholder; a blank start with a set
         * end gives the placeholder, a newline, then the end date. Unlike startTime and endTime,
         * the placeholder comes from a string resource.
         */
        fun getTimeStr(context: Context): String {
            val end = if (endDate.isNullOrBlank()) {
                context.getString(R.string.indefinitely_time)
            } else {
                endDate
            }
            val start = if (startDate.isNullOrBlank()) {
                context.getString(R.string.indefinitely_time)
            } else {
                startDate
            }
            return if (startDate.isNullOrBlank() && endDate.isNullOrBlank()) {
                context.getString(R.string.indefinitely_time)
            } else {
                "$start\n$end"
            }
        }

        //作业分类对应的 显示信息
        fun getHomeworkCategoryLabel(): String {
            return when (homeworkCategory) {
                0 -> "平时作业"
                1 -> "期末作业"
                2 -> "补考作业"
                else -> ""
            }
        }

        // 分数
        private fun formattedScore(): String {
            // The Double goes through toString before trimming, so a score of 90.0 is passed in as
            // "90.0".
            return NumberFormatUtils.trimTrailingZeros(score.toString())

        }
    }

    /**
     * Button state built by mainButtonUiModel; imageRes -1 means no icon.
     */
    data class MainButtonUiModel(
        val text: String,
        val backGroundColor: Color,
        val isShow: Boolean,
        val isSingleColor: Boolean,
        val isEnable: Boolean,
        val isDo: Boolean,
        val canRedo: Boolean,
        val message: String,
        val homeworkId: String,
        val imageRes:Int=-1,
        val isCanDo:Boolean
    )

    /**
     * Success is an exact string match of returnCode against one fixed code, and any other value
     * counts as failure.
     */
    fun isSuccess(): Boolean {
        return returnCode == "S0000"
    }

    //错误信息
    fun getErrorMsg(): String {
        return returnMessage ?: "未知错误"
    }
}
