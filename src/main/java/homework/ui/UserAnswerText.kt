/*
 * Renders the student's answer as one text line: a bold label followed by the answer at 18 sp in
 * an accent colour. The answer comes from the question passed in at construction and is cleaned
 * before it is shown.
 */
package homework.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.DoHomeworkModel

/**
 * 用户的答案
 */
class UserAnswerText(private val item: DoHomeworkModel.QuestionObj.Question) {

    @Composable
    fun renderUserAnswer(boxScope: BoxScope) {
        val uanswer = item.uanswer
        // A null uanswer becomes an empty span, so only the label appears. Otherwise every "|" is
        // removed, so "A|C" shows as "AC".
        val resultString = if (uanswer == null) {
            ""
        } else {
            uanswer.replace("|", "", false)
        }
        // These are resolved outside buildAnnotatedString because its builder is not a composable
        // scope.
        val yourAnswer = stringResource(id = R.string.your_answer)
        val answerColor = colorResource(id = R.color.color_fd6f6a)


        val annotatedString: AnnotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.SemiBold,
                )
            ) {
                append(yourAnswer)
            }
            withStyle(
                style = SpanStyle(
                    color = answerColor,
                    fontSize = 18.sp,
                )
            ) {
                append(resultString)
            }
        }
        Text(text = annotatedString, color = AppColors.text(), fontSize = 16.sp)
    }
}
