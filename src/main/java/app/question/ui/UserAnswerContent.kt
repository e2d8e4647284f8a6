/*
 * Builds the user's-answer section for one question as a deferred BoxScope lambda. Inside it, a
 * Column stacks a bold title above the user's answer, which is rendered by htmlContent. The
 * resource lookups run only when the returned block is composed inside a Box.
 */
package app.question.ui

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
import app.theme.AppColors
import app.compose.htmlContent
import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.IQuestion

internal fun UserAnswerContent(item: IQuestion): @Composable BoxScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            buildAnnotatedString {
                // The pushed style is left open and closes at the end of the text
                pushStyle(SpanStyle(fontWeight = FontWeight.SemiBold))
                append(stringResource(R.string.your_answer))
            },
            color = AppColors.textColor(),
            fontSize = 16.sp,
        )
        // Unlike the analysis section, userAnswer is passed through without a blank check, so an
        // empty answer reaches htmlContent unchanged.
        htmlContent(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(), item.userAnswer, "#F0F6FD"
        )
    }
}
