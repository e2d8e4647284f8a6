/*
 * Adapts one online test list entry to the QuestionGroupItem interface, deriving an icon, a
 * date-range line and one action button from its fields. The button is chosen by lockedIsExpire
 * first, then isDo, then isExpire. The getters keep no state and rebuild their lists on every
 * read.
 */
package com.prinelio.learning.model.teaching

import android.os.Parcelable

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.prinelio.learning.R

import app.theme.AppColors

import kotlinx.parcelize.Parcelize

/**
 * 在线测试列表model
 */
@Parcelize
data class QuestionnaireModel(
    val endDate: String,
    override val id: String,
    val imageUrl: String,
    val isDo: Boolean,
    val isExpire: Int = -1, //0:开始时间没到未开始,1:结束时间过时了结束,2:正常
    val lockedIsExpire: Int = -1, //0:未开放,1:已关闭,2:正常
    val participationNum: Int,
    val startDate: String,
    override val title: String,
    var courseId:String
) : QuestionGroupItem, Parcelable {
    /**
     * Every entry shows the same drawable, whatever its state.
     */
    override val icon: Int
        get() = R.drawable.ic_topic


    /**
     * A single content row: startDate and endDate joined by a fixed separator character.
     */
    override val contents: List<QuestionGroupItemContent>
        get() = listOf(QuestionGroupItemContent.Impl(value = buildAnnotatedString {
            this.append("$startDate" + "至" + endDate)
        }))
    override val buttons: List<QuestionGroupItemButton>
        get() {
            // These defaults survive when no branch matches: empty text, primary text on white, a
            // zero-width transparent border, disabled, and AnswerQuestion. For example,
            // lockedIsExpire left at -1 yields a blank, disabled button.
            var btnText = ""
            var btnContentColor = AppColors.primaryColor()
            var btnContainerColor = Color.White
            var btnBorder = BorderStroke(
                width = 0.dp,
                color = Color.Transparent
            )
            var enable = false
            var qType: QuestionGroupItemButtonType = QuestionGroupItemButtonType.AnswerQuestion
            // lockedIsExpire outranks the other fields: while it is 0 or 1 the button is disabled
            // whatever isDo or isExpire hold.
            when (lockedIsExpire) {
                0 -> {
                    btnText = "未开放"
                    btnContentColor = Color.White
                    btnContainerColor = AppColors.disabledColor()
                    enable = false
                    btnBorder = BorderStroke(width = 1.dp, color = AppColors.disabledColor())
                }

                // Same disabled styling as the 0 branch; only the label differs.
                1 -> {
                    btnText = "已关闭"
                    btnContentColor = Color.White
                    btnContainerColor = AppColors.disabledColor()
                    enable = false
                    btnBorder = BorderStroke(width = 1.dp, color = AppColors.disabledColor())
                }

                2 -> {
                    // A finished test gets an enabled Report button even if isExpire says it has
                    // ended, because isExpire is read only when isDo is false.
                    if (isDo) {
                        btnText = "查看"
                        btnContentColor = Color.White
                        btnContainerColor = AppColors.primaryColor()
                        enable = true
                        qType = QuestionGroupItemButtonType.Report
                        btnBorder = BorderStroke(width = 1.dp, color = AppColors.primaryColor())
                    } else {
                        // An isExpire of -1 (its default) or any other unlisted value matches no
                        // branch and keeps the blank, disabled default.
                        when (isExpire) {
                            0 -> {
                                btnText = "未开始"
                                btnContentColor = Color.White
                                btnContainerColor = AppColors.disabledColor()
                                enable = false
                                btnBorder = BorderStroke(width = 1.dp, color = AppColors.disabledColor())
                            }

                            1 -> {
                                btnText = "已结束"
                                btnContentColor = Color.White
                                btnContainerColor = AppColors.disabledColor()
                                enable = false
                                btnBorder = BorderStroke(width = 1.dp, color = AppColors.disabledColor())
                            }

                            // The only enabled AnswerQuestion case (lockedIsExpire 2, isDo false,
                            // isExpire 2); it keeps the default white background and invisible
                            // border.
                            2 -> {
                                btnText = "开始答题"
                                enable = true
                            }
                        }
                    }
                }
            }
            // The list always holds exactly one button.
            return listOf(
                QuestionGroupItemButton.Impl(
                    text = btnText,
                    textColor = btnContentColor,
                    backgroundColor = btnContainerColor,
                    isEnable = enable,
                    border = btnBorder,
                    type = qType
                )
            )
        }
}
