/*
 * Shows the answer the user gave for a question as one styled line inside a box. It is a
 * composable (BoxScope) -> Unit. Its invoke calls a private extension on the scope it receives.
 * That extension joins a bold label and the user's answer into one annotated Text.
 */
package app.question.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.IQuestion

class UserAnswerBox(private val item: IQuestion) : @Composable (BoxScope) -> Unit {

    @Composable
    private fun BoxScope.renderUserAnswer() {
        val userAnswer = item.userAnswer
        val userAnswerText = buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                append(stringResource(R.string.your_answer))
            }
            // Only the answer span sets a color and 18 sp. The label inherits its size and color
            // from the Text call below.
            withStyle(style = SpanStyle(color = colorResource(R.color.color_fd6f6a), fontSize = 18.sp)) { append(userAnswer) }
        }

        Text(text = userAnswerText, color = AppColors.textColor, fontSize = 16.sp)
    }

    @Composable
    override fun invoke(p1: BoxScope) {
        p1.renderUserAnswer()
    }
}
