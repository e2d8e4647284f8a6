/*
 * Holds a single RowScope content lambda that shows the last_problem string at 13 sp. It fits
 * Row-based slots and is created once and reused on each call.
 */
package app.exam.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.prinelio.learning.R

object LastProblemLabelHolder {
    val lastProblemLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.last_problem), fontSize = 13.sp)
    }
}
