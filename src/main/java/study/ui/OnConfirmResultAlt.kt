/*
 * Behaves the same as OnConfirmResult: a false result calls showSoldOutDialogContent for the
 * stored id, and a true result is ignored.
 */
package study.ui

import android.content.Context
import com.prinelio.learning.ui.study.StudyViewModel

internal class OnConfirmResultAlt(
    private val context: Context,
    private val viewModel: StudyViewModel,
    private val id: String,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (!confirmed) {
            showSoldOutDialogContent(context, viewModel, id)
        }
    }
}
