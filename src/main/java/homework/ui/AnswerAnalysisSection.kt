/*
 * Renders the explanation block for one question in a single full-width, start-aligned column. It
 * shows the question's right answer after a bold label, then a heading row with an icon and a bold
 * title, then the question's answer parse rendered as HTML. The parts stack top to bottom with 15
 * dp gaps between them. The only state is the question passed in at construction.
 */
package homework.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.columnGap
import app.compose.rowGap
import app.compose.htmlContent
import app.theme.AppColors
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.DoHomeworkModel

//render分析区
class AnswerAnalysisSection(private val item: DoHomeworkModel.QuestionObj.Question) {

    @Composable
    fun renderAnalysis(boxScope: BoxScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // These resources are resolved here in composable scope because the
            // buildAnnotatedString builder lambda is not composable, so stringResource and
            // colorResource cannot be called inside it.
            val string = stringResource(id = R.string.right_answer)
            val color = colorResource(id = R.color.color_5074fe)
            // The text has two spans: the label in bold at the Text's 16 sp size and theme colour,
            // then the answer at 18 sp in the accent colour. Span styles override the Text's color
            // and fontSize only for their own range.
            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.SemiBold,
                    )
                ) {
                    append(string)
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = 18.sp,
                        color = color,
                    )
                ) {
                    // The right answer is appended as-is, directly after the label, with no
                    // separator added.
                    append(item.rightAnswer)
                }
            }
            Text(
                text = annotatedString,
                color = AppColors.text(),
                fontSize = 16.sp,
            )
            columnGap(height = 15.dp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no content description, accessibility services read only the label beside
                // the icon.
                Image(painter = painterResource(id = R.drawable.ic_tb), contentDescription = null)
                rowGap(width = 5.dp)
                Text(
                    text = stringResource(id = R.string.answer_analysis),
                    color = colorResource(id = R.color.color333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            columnGap(height = 15.dp)
            // When answerParse is blank, the fixed text "暂无" replaces answerParse; either
            // way htmlContent renders it on a #F0F6FD background.
            htmlContent(
                text = if (item.answerParse.isBlank()) "暂无" else item.answerParse,
                colorString = "#F0F6FD",
            )
        }
    }

}
