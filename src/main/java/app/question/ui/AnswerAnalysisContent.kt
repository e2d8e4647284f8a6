/*
 * Builds the answer-analysis section for one question as a deferred block. The function only
 * captures the question and returns a BoxScope lambda, so the resource lookups and layout run only
 * when a caller invokes that lambda inside a Box. The block stacks a header row, made of an icon
 * and a title, above the question's analysis text, which is rendered through htmlContent.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.columnGap
import app.compose.htmlContent
import app.compose.rowGap
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.IQuestion

internal fun AnswerAnalysisContent(item: IQuestion): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.ic_tb),
                contentDescription = null,
            )
            // The row gap separates the icon from the title, and the column gap below separates
            // the header from the body.
            rowGap(5.dp)
            Text(
                stringResource(R.string.answer_analysis),
                color = colorResource(R.color.color333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        columnGap(15.dp)

        // A blank analysis, whether empty or whitespace-only, is replaced by a fixed placeholder,
        // so htmlContent is never handed an empty body.
        val answerParse = if (item.answerParse.isBlank()) "暂无" else item.answerParse
        htmlContent(text = answerParse, colorString = "#F0F6FD")
    }
}
