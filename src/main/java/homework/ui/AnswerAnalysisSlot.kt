/*
 * Renders a question's answer-analysis section as a composable slot: a header row with an icon and
 * a bold label, a vertical gap, and then the question's answerParse shown as HTML content.
 * AnswerAnalysisSlot implements the `@Composable (BoxScope) -> Unit` function type. An instance
 * can therefore be passed wherever Box content of that type is expected. It only reads the
 * question it holds.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.columnGap
import app.compose.htmlContent
import app.compose.rowGap
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.DoHomeworkModel

class AnswerAnalysisSlot(
    val item: DoHomeworkModel.QuestionObj.Question,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) = scope.run {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The null contentDescription marks the icon as decorative, so accessibility
                // services skip it and read only the label.
                Image(
                    painter = painterResource(id = R.drawable.ic_tb),
                    contentDescription = null
                )
                // Puts 5dp between the icon and the label.
                rowGap(5.dp)
                Text(
                    text = stringResource(R.string.answer_analysis),
                    color = colorResource(id = R.color.color333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // Puts 15dp between the header row and the analysis body.
            columnGap(15.dp)
            // When answerParse is blank, a fixed placeholder string is shown
            // instead; otherwise answerParse is rendered unchanged.
            htmlContent(
                text = if (item.answerParse.isBlank())
                    "暂无"
                else
                    item.answerParse,
                colorString = "#F0F6FD",
            )
        }
    }
}
