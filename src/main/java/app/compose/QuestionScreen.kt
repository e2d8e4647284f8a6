/*
 * Renders one quiz question: a header row with a colored type badge followed by the HTML title,
 * then either a tappable option list or a free-text answer area. QuestionContent chooses the body
 * from question.isSubjective and hands the caller's userOptions list and inputText state down to
 * it. OptionList changes userOptions in place on each tap and then calls onUserAnswer so the
 * caller can react. Once isAnswerOver is true, options no longer take taps and are recolored to
 * show correct and wrong picks. The answer area counts characters against a 500-character limit,
 * and its input is made non-focusable while isShowAnswerSheet is true.
 */
package app.compose

import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.brasano.OptionIndicator
import app.theme.AppColors
import app.time.HtmlTextHelper
import app.time.dpToPx
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.IQuestion
import com.prinelio.learning.model.teaching.QuestionType
import highlight.TextHighlighter
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Draws one row per option, where the option's position in question.options is the value stored in
 * userOptions and compared with question.correctAnswers.
 */
@Composable
fun OptionList(
    question: IQuestion,
    userOptions: MutableList<Int>,
    isAnswerOver: Boolean,
    onUserAnswer: () -> Unit
) {
    question.options.forEachIndexed { optionIndex, option ->
        var isSelected = userOptions.contains(optionIndex)
        val optionTextColor = if (isSelected) AppColors.selectedTextColor() else AppColors.textColor()

        val isCorrectOption = question.correctAnswers.contains(optionIndex)
        // 根据选中状态和正确性设置不同的背景色
        val optionBackground = if (!isAnswerOver) {
            if (isSelected) {
                AppColors.selectedBackground() // 选中时的背景色
            } else {
                Color.Transparent // 默认背景色
            }
        } else {
            // After answering, correctness wins over selection: with correctAnswers [1] and
            // userOptions [2], option 1 gets the correct background, option 2 the wrong one, and
            // all others stay transparent.
            if (isCorrectOption) {
                AppColors.correctBackground() // 正确答案背景色
            } else if (isSelected) {
                AppColors.wrongBackground() // 错误答案背景色
            } else {
                Color.Transparent // 默认背景色
            }
        }
        var optionModifier: Modifier = Modifier
        // The click handler is only attached while answering, so a finished question ignores taps
        // entirely.
        if (!isAnswerOver) {
            optionModifier = Modifier.clickable(
                onClick = {
                    var isMulti = question.isMulti
                    if (isSelected) {
                        // In single choice, tapping the already selected option returns early
                        // without calling onUserAnswer, so the only answer cannot be cleared by
                        // tapping it again.
                        if (!isMulti) {
                            return@clickable
                        }
                        userOptions.remove(optionIndex)
                    } else {
                        // Single choice replaces the pick: [0] then tap 2 gives [2]. Multi choice
                        // adds to it: [0] then tap 2 gives [0, 2], and tapping 0 again gives [2].
                        if (!isMulti) userOptions.clear()
                        // Keeps each index at most once in userOptions.
                        if (!userOptions.contains(optionIndex)) {
                            userOptions.add(optionIndex)
                        }
                    }
                    onUserAnswer()
                }
            )
        }

        // The background comes before the horizontal padding, so the color fills the whole row
        // width while the content is inset.
        Row(
            modifier = optionModifier
                .background(optionBackground)
                .padding(horizontal = 6.dp)
                .fillMaxWidth()
                .padding(vertical = 9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While answering, a radio or checkbox style control shows the selection; afterwards
            // OptionIndicator also shows whether each option was correct.
            if (!isAnswerOver) {
                CustomRadioButton(selected = isSelected, isMultiStyle = question.isMulti)
            } else {
                OptionIndicator(
                    isSelected = isSelected,
                    isCorrect = isCorrectOption,
                    isMulti = question.isMulti
                )
            }
            rowGap(10.dp)
            Text(
                text = buildAnnotatedString {
                    // A blank label skips the prefix, so no stray ". " appears before the content.
                    if (!option.index.isBlank()) {
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.main_color),
                                fontSize = 14.sp
                            )
                        ) {
                            append("${option.index}. ")
                        }
                    }
                    append(option.content)
                }, color = optionTextColor, fontSize = 14.sp
            )
        }
    }
}

/**
 * Lays out the question header and body; inputText is only read on the subjective path and may be
 * null there, while isShowAnswerSheet is forwarded to the answer area.
 */
@Composable
fun QuestionContent(
    modifier: Modifier = Modifier,
    title: String,
    question: IQuestion,
    userOptions: MutableList<Int>,
    inputText: MutableState<String>? = null,
    isAnswerOver: Boolean = false,
    isShowAnswerSheet: MutableState<Boolean>,
    onUserAnswer: () -> Unit = {}
) {
    Box(modifier) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same string is both the text and the search target for the highlighter below, so
            // the whole type label is drawn as a badge.
            val typeIndexStr = question.type.typeStr2
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.color_eff2ff))
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                val context = LocalContext.current
                // A platform TextView is used so the badge span and the HTML-rendered title can
                // share one Spannable. The factory sets fixed styling once; update rebuilds the
                // full text on each recomposition.
                AndroidView(
                    factory = { ctx ->
                        TextView(ctx).apply {
                            setLineSpacing(0f, 1.5f)
                            setTextColor(ContextCompat.getColor(context, R.color.color333333))
                            // The size is set in pixels because AutoSizeUtils has already
                            // converted the 14sp value.
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                AutoSizeUtils.sp2px(context, 14f).toFloat()
                            )
                            getPaint().setFakeBoldText(true)
                            setPadding(0, dpToPx(16), 0, dpToPx(16))
                        }
                    },
                    update = {
                        val spannableString = TextHighlighter.highlight(
                            typeIndexStr,
                            typeIndexStr
                        ) {
                            // Subjective questions get one color pair for the badge and every
                            // other type another pair.
                            BadgeSpan(
                                context,
                                if (question.type == QuestionType.Subjective) R.color.color_f5f0ff else
                                    R.color.color_fef5e4,
                                if (question.type == QuestionType.Subjective) R.color.color_8b5dda else
                                    R.color.color_f4aa2f,
                                typeIndexStr,
                                24,
                                0,
                                0,
                                5,
                                0
                            )
                        }
                        it.setText(
                            SpannableStringBuilder()
                                .append(spannableString)
                                .append(HtmlTextHelper.renderHtmlWithTags(it, title))
                        )
                    })
            }
            columnGap(18.dp)

            // Objective questions show choices; subjective ones show the written-answer area
            // instead.
            if (!question.isSubjective) {
                OptionList(question, userOptions, isAnswerOver, onUserAnswer)
            } else {
                WriteLayout(question, inputText, isShowAnswerSheet)
            }
        }
    }
}

/**
 * Shows the question's subjective content above an editor area, with a character counter pinned to
 * the bottom of that area.
 */
@Composable
fun ColumnScope.WriteLayout(
    question: IQuestion,
    inputText: MutableState<String>?,
    isShowAnswerSheet: MutableState<Boolean>
) {
    styledText(
        Modifier
            .padding(horizontal = 6.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        question.subjectiveContent,
        15.sp,
        AppColors.textColor()
    )
    columnGap(10.dp)
    Box(
        modifier = Modifier
            .padding(horizontal = 6.dp)
            .background(AppColors.surfaceColor().copy(alpha = 0.6f))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart) {
        // Without inputText no editor is shown, and the counter below stays empty as well.
        if (inputText != null) {
            Box(modifier = Modifier.fillMaxSize().imePadding(), contentAlignment = Alignment.TopStart) {
                // The limit passed here is 500, and focus is turned off while the answer sheet is
                // open.
                NoteInputField(
                    Modifier.fillMaxSize().background(Color.Transparent).padding(6.dp),
                    inputText,
                    500,
                    "请回答问题",
                    14.sp,
                    AppColors.selectedTextColor(),
                    AppColors.hintColor(),
                focusable = !isShowAnswerSheet.value)
            }
        }
        // Aligned to the bottom of the outer box, so it overlays the lower edge of the editor.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .background(Color.White)
                .padding(vertical = 7.dp),
            contentAlignment = Alignment.TopStart) {
            inputText?.let { mutableState ->
                val length = mutableState.value.length

                // With 120 characters typed this reports 120 entered and 380 remaining; the 500
                // here matches the limit passed to NoteInputField above.
                Text(
                    text = "当前已输入${length}个字符，还可以输入${500 - length}个字符",
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.textColor(),
                    fontSize = 11.sp
                )
            }
        }
    }
}
