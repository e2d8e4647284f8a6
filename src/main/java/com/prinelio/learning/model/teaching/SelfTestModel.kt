/*
 * Models a self-test entry in a question-group list and turns its status codes into display data.
 * The buttons getter checks lockedIsExpire first, then expireType, then doStatus and isDoing, to
 * choose the label, colors, border, conditions flag and type of a first button, and adds a second
 * confirm-result button only in the redo state. The contents getter builds three title/value rows:
 * best score, duration in minutes and the start-to-end date range. Both getters recompute from the
 * constructor values on every read, so nothing is cached between calls.
 */
package com.prinelio.learning.model.teaching

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.common2.NumberFormatUtils
import app.theme.AppColors
import com.prinelio.learning.R

/**
 * Only the constructor fields take part in equals, hashCode and copy; buttons, contents and icon
 * are body properties and are left out.
 */
data class SelfTestModel(
    val allowRedoNum: Int,//复测次数
    val allowShowHomework: Boolean,//允许查看作答
    val chapterName: String,
    val doStatus: Int,//0-未做  1-再做一次 2-成绩报告
    val duration: Int,//复测时长 秒
    val endDate: String,
    val expireType: Int,//0-未开始 1-进行中 2-已过期
    override val id: String,
    val isDoing: Boolean,
    val itemId: String,
    val lockedIsExpire: Int,//0-未开放 1-已关闭 2-开放中
    val redoNum: Int,//已复测次数
    val score: Double,
    val sectionName: String,
    val sequence: Int,
    val startDate: String,
    override val title: String
) : QuestionGroupItem {
    override val buttons: List<QuestionGroupItemButton>
        get() {
            // These defaults survive when a code matches no branch, e.g. lockedIsExpire 3, or
            // expireType 1 with doStatus 5: one button with empty text, conditions false, a
            // zero-width transparent border, white text, the defaultBg color and type
            // AnswerQuestion.
            var text = ""
            var conditions = false
            var border = BorderStroke(0.dp, Color.Transparent)
            var textColor = Color.White
            var type = QuestionGroupItemButtonType.AnswerQuestion
            var color2 = AppColors.defaultBg()
            var text2 = ""
            // type2 is never reassigned, so any second button is always ConfirmResult.
            var type2 = QuestionGroupItemButtonType.ConfirmResult

            // Because lockedIsExpire is checked first, a not-open (0) or closed (1) item shows its
            // grey label whatever expireType and doStatus hold.
            when (lockedIsExpire) {
                0 -> {//未开放
                    border = BorderStroke(1.dp, AppColors.gray())
                    textColor = AppColors.gray()
                    color2 = Color.Transparent
                    text = "未开放"
                    conditions = false
                }

                2 -> {//开放中
                    when (expireType) {
                        0 -> {//未开始
                            border = BorderStroke(1.dp, AppColors.gray())
                            textColor = AppColors.gray()
                            color2 = Color.Transparent
                            text = "未开始"
                            conditions = false
                        }

                        1 -> {//进行中
                            when (doStatus) {
                                0 -> {//未做

                                    // For doStatus 0, isDoing picks an outlined blue "进行中" over a
                                    // filled blue "开始答题" that keeps the default white text;
                                    // conditions is true either way.
                                    if (isDoing) {
                                        border = BorderStroke(1.dp, AppColors.blue())
                                        textColor = AppColors.blue()
                                        color2 = Color.Transparent
                                        text = "进行中"
                                    } else {
                                        color2 = AppColors.blue()
                                        text = "开始答题"
                                    }

                                    conditions = true
                                }

                                1 -> { //再做一次  确认成绩
                                    if (isDoing) {
                                        border = BorderStroke(1.dp, AppColors.blue())
                                        textColor = AppColors.blue()
                                        color2 = Color.Transparent
                                        text = "进行中"
                                        conditions = true
                                    } else {
                                        border = BorderStroke(1.dp, AppColors.blue())
                                        textColor = AppColors.blue()
                                        color2 = Color.Transparent
                                        text = "再做一次"
                                        conditions = true
                                    }
                                    color2 = Color.Transparent
                                    // This is the only place text2 is set, so only lockedIsExpire
                                    // 2, expireType 1, doStatus 1 gives two buttons, e.g. "再做一次"
                                    // beside "确认成绩" when isDoing is false.
                                    text2 = "确认成绩"
                                }

                                2 -> {//成绩报告
                                    border = BorderStroke(1.dp, AppColors.blue())
                                    textColor = AppColors.blue()
                                    color2 = Color.Transparent
                                    text = "成绩报告"
                                    // Report is set only here and in the expired branch; every
                                    // other state keeps AnswerQuestion.
                                    type = QuestionGroupItemButtonType.Report
                                    conditions = true
                                }
                            }
                        }

                        2 -> {//已过期
                            // After expiry only doStatus 0 counts as unfinished; any other value,
                            // including 1, leads to the report button.
                            when (doStatus) {
                                0 -> {//未完成
                                    border = BorderStroke(1.dp, AppColors.gray())
                                    textColor = AppColors.gray()
                                    color2 = Color.Transparent
                                    text = "已过期"
                                    conditions = false
                                }

                                else -> {//成绩报告
                                    border = BorderStroke(1.dp, AppColors.blue())
                                    textColor = AppColors.blue()
                                    color2 = Color.Transparent
                                    text = "成绩报告"
                                    type = QuestionGroupItemButtonType.Report
                                    conditions = true
                                }
                            }

                        }
                    }
                }

                1 -> {//已关闭
                    border = BorderStroke(1.dp, AppColors.gray())
                    textColor = AppColors.gray()
                    color2 = Color.Transparent
                    text = "已关闭"
                    conditions = false
                }
            }
            val list = mutableListOf<QuestionGroupItemButton>()
            list.add(QuestionGroupItemButton.Impl(text, false, color2, textColor, conditions, border, type))
            // The second button always uses a fixed blue outline style and conditions true,
            // independent of the first button's colors.
            if (!text2.isBlank()) {
                list.add(
                    QuestionGroupItemButton.Impl(
                        text2,
                        false,
                        Color.Transparent,
                        AppColors.blue(),
                        true,
                        BorderStroke(1.dp, AppColors.blue()),
                        type2
                    )
                )
            }
            return list
        }
    override val contents: List<QuestionGroupItemContent>
        get() {
            // This local shadows the score property, hence this.score below. doStatus 1 shows
            // "进行中" only while isDoing and not expired (expireType 2); otherwise the score's
            // toString passes through trimTrailingZeros.
            val score = when (doStatus) {
                0 -> "未做"
                1 -> {
                    if (isDoing && expireType != 2) {
                        "进行中"
                    } else {
                        NumberFormatUtils.trimTrailingZeros(this.score.toString())
                    }
                }

                else ->
                    NumberFormatUtils.trimTrailingZeros(this.score.toString())
            }

            return listOf(
                QuestionGroupItemContent.Impl(
                    title = buildAnnotatedString {
                        append("最高成绩：")
                    },
                    value = buildAnnotatedString {
                        // Color depends only on doStatus, so a "进行中" value under doStatus 1 still
                        // gets scoredColor.
                        if (doStatus == 0) {
                            withStyle(SpanStyle(color = AppColors.unscoredColor())) {
                                append(score)
                            }
                        } else {
                            withStyle(SpanStyle(color = AppColors.scoredColor())) {
                                append(score)
                            }
                        }

                    }),
                QuestionGroupItemContent.Impl(
                    title = buildAnnotatedString {
                        append("自测时长：")
                    },
                    value = buildAnnotatedString {
                        // Integer division truncates the seconds count: a duration of 90 shows
                        // "1分钟" and 59 shows "0分钟".
                        append("${duration / 60}分钟")
                    }),
                QuestionGroupItemContent.Impl(
                    title = buildAnnotatedString {
                        append("自测时间：")
                    },
                    value = buildAnnotatedString {
                        // Both date strings are inserted as given with no parsing; if both are
                        // empty the value is just "至".
                        append("$startDate" + "至" + endDate)
                    })
            )
        }
    /**
     * Every self-test item uses the same icon regardless of status.
     */
    override val icon: Int
        get() = R.drawable.ic_topic
}
