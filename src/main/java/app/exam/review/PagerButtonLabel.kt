/*
 * Chooses the pager button text: submit_answer on the last page and next_problem elsewhere. It
 * uses the same last-page test as NextPageAction, and as a RowScope extension it fits button
 * content.
 */
package app.exam.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.prinelio.learning.R

class PagerButtonLabel(
    private val currentPage: Int,
    private val pageCount: Int
) {
    @Composable
    operator fun RowScope.invoke() {
        val strId = if (currentPage == pageCount - 1) {
            R.string.submit_answer
        } else {
            R.string.next_problem
        }
        Text(stringResource(strId))
    }
}
