/*
 * Renders the student's submitted answer for a question as a composable slot: a bold label,
 * followed by the answer shown as HTML content. AnswerBoxSlot implements the `@Composable
 * (BoxScope) -> Unit` function type. An instance is therefore invoked as content inside a Box,
 * with the BoxScope as its receiver.
 */
package homework.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.compose.htmlContent
import app.theme.AppColors
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.DoHomeworkModel

class AnswerBoxSlot(
    val item: DoHomeworkModel.QuestionObj.Question
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) = scope.run {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label is built as an annotated string so that the SemiBold weight comes from a
            // span, while the color and font size passed here apply to the whole text.
            Text(
                text = buildAnnotatedString {
                    // The style stays open until the end of the text.
                    pushStyle(SpanStyle(fontWeight = FontWeight.SemiBold))
                    append(stringResource(id = R.string.your_answer))
                },
                color = AppColors.textColor(),
                fontSize = 16.sp,
            )
            // A null uanswer becomes an empty string, so htmlContent always gets a non-null value;
            // the modifier lets it fill the width and height it is given.
            htmlContent(
                text = item.uanswer ?: "",
                colorString = "#F0F6FD",
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            )
        }
    }
}
