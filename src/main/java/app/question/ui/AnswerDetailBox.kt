/*
 * Renders a question's correct answer and its analysis inside a box, packaged as a composable
 * lambda that takes a BoxScope. A caller can pass an instance anywhere a (BoxScope) -> Unit
 * content block is expected. invoke forwards to a private extension that lays out one
 * left-aligned, full-width column. The column holds a styled right-answer line, an icon-and-label
 * heading, and the analysis text rendered through htmlContent, with 15 dp gaps between them.
 */
package app.question.ui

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
import app.compose.htmlContent
import app.compose.rowGap
import app.theme.AppColors
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.IQuestion

class AnswerDetailBox(private val item: IQuestion) : @Composable (BoxScope) -> Unit {

    @Composable
    private fun BoxScope.renderAnswerDetails() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label and the answer go into one Text, so they wrap as a single paragraph. Only
            // the answer span sets its own color and 18 sp size. The bold label takes the 16 sp
            // size and AppColors.textColor from the Text call below.
            val rightAnswer = buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(stringResource(R.string.right_answer))
                }
                withStyle(style = SpanStyle(color = colorResource(R.color.color_5074fe), fontSize = 18.sp)) {
                    append(item.rightAnswer)
                }
            }

            Text(text = rightAnswer, color = AppColors.textColor, fontSize = 16.sp)
            columnGap(height = 15.dp)

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(R.drawable.ic_tb), contentDescription = null)
                rowGap(width = 5.dp)
                Text(
                    text = stringResource(R.string.answer_analysis),
                    color = colorResource(R.color.color333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            columnGap(height = 15.dp)
            // A blank answerParse (empty or whitespace only) is replaced by a fixed placeholder
            // string, so the analysis area always receives some text. colorString is handed to
            // htmlContent unchanged.
            htmlContent(text = if (item.answerParse.isBlank()) "暂无" else item.answerParse, colorString = "#F0F6FD")
        }
    }

    /**
     * invoke only delegates, so every element is emitted into the scope the caller passes as p1.
     */
    @Composable
    override fun invoke(p1: BoxScope) {
        // 显示试题解析
        p1.renderAnswerDetails()
    }
}
