/*
 * Draws one answered question as a list item: a title row ending in a right or wrong icon, then
 * either the subjective-answer sections or the choice options with answer and detail boxes. The
 * object holds the whole question list and is invoked once per row with that row's index, so the
 * index must lie within the list. The icon sits inline at the end of the title through a
 * placeholder whose key must match between the string builder and the inlineContent map.
 */
package app.question.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.compose.columnGap as ColumnSpacer
import app.compose.htmlContent
import app.theme.AppColors
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.IQuestion
import homework.ui.ContentBox

internal class QuestionItemLambda(
    private val items: List<IQuestion>
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val question = items[index]
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A question counts as right only when userScore equals questionScore exactly;
                // e.g. 5 of 5 picks the right icon at size 30, while 3 of 5 or 0 of 5 picks the
                // error icon at size 26.
                val (size, icon) = if (question.userScore == question.questionScore) {
                    30 to R.drawable.ic_result_right
                } else {
                    26 to R.drawable.ic_result_error
                }
                // Question number and title are rendered from HTML and trimmed
                val title = buildAnnotatedString {
                    // The one-based number is prefixed before HTML parsing, so index 0 with title
                    // "<p>Add</p>" becomes "1.Add"; trimming removes the line breaks that
                    // legacy-mode paragraph conversion leaves at the ends, which would otherwise
                    // push the icon onto a new line.
                    append(
                        HtmlCompat.fromHtml("${index + 1}.${question.title}", HtmlCompat.FROM_HTML_MODE_LEGACY)
                            .trim()
                            .toString()
                    )
                    // This key must equal the "imageId" entry in inlineContent below, or the icon
                    // slot stays empty.
                    appendInlineContent("imageId")
                }
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = AppColors.titleColor(),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Justify,
                    inlineContent = mapOf(
                        "imageId" to InlineTextContent(
                            Placeholder(
                                width = size.sp,
                                height = size.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                            )
                        ) {
                            // The placeholder reserves a size-by-size box in sp, and the icon
                            // content is built with the enclosing Row scope, then invoked with the
                            // alternate-text string Compose passes to inline content.
                            ItemImageContent(
                                item = question,
                                rowScope = this@Row,
                                size = size,
                                image = icon
                            )(it)
                        }
                    )
                )
            }
            // Subjective questions show the user's answer and an analysis box instead of a list of
            // options.
            if (question.isSubjective) {
                // 主观题
                ColumnSpacer(18.dp)
                htmlContent(Modifier.padding(horizontal = 6.dp).fillMaxSize(), "")
                ColumnSpacer(11.dp)
                ContentBox(modifier = Modifier.fillMaxSize()) {
                    UserAnswerContent(question)
                }
                ColumnSpacer(10.dp)
                ContentBox {
                    AnswerAnalysisContent(question)
                }
            } else {
                // 选择题 选项
                question.options.forEach { anOption ->
                    ColumnSpacer(18.dp)
                    // Each option's showContent is shown as plain text, indented further than the
                    // title's 6.dp padding.
                    Text(
                        text = anOption.showContent,
                        modifier = Modifier.padding(horizontal = 18.dp),
                        color = AppColors.optionColor(),
                        fontSize = 16.sp
                    )
                }
                // The user's answer and the answer details go in separate boxes, with a smaller
                // gap between them.
                ColumnSpacer(14.dp)
                ContentBox {
                    UserAnswerBox(question)
                }
                ColumnSpacer(10.dp)
                ContentBox {
                    AnswerDetailBox(question)
                }
            }
            // This trailing gap separates this question from the next item in the list.
            ColumnSpacer(15.dp)
        }
    }
}
