/*
 * Holds composable content lambdas as top-level values: text labels for Row-scoped button slots
 * and an empty placeholder for slots that show nothing.
 */
package homework.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.prinelio.learning.R

/**
 * 按钮内容与空占位内容的 @Composable 单例
 */

internal val submitAnswerButton: @Composable RowScope.() -> Unit = {
    val submit_text = stringResource(R.string.submit_answer)
    Text(text = submit_text)
}

/**
 * Renders the same 13sp label as lastProblemText below; the two differ only in name.
 */
internal val lastProblemButton: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.last_problem), fontSize = 13.sp)
}

internal val lastProblemText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.last_problem), fontSize = 13.sp)
}

internal val placeholderContent: @Composable () -> Unit = {}
