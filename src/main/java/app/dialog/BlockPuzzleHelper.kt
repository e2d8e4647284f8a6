/*
 * Shows a block-puzzle verification dialog over the activity on top of ActivityStack, switching to
 * the main thread first, and passes the dialog's result string to the caller's callback.
 */
package app.dialog

import app.common2.ActivityStack

import com.prinelio.captcha.widget.BlockPuzzleDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 验证码弹窗
 */
object BlockPuzzleHelper {
    suspend fun showBlockPuzzle(callback: (String) -> Unit) {
        withContext(Dispatchers.Main) {
            // With no current activity the dialog is not shown and the callback never runs.
            val currentActivity = ActivityStack.currentActivity ?: return@withContext
            val dialog = BlockPuzzleDialog(currentActivity).apply {
                setOnResultsListener(ResultsCallbackListener(callback))
            }
            dialog.show()
        }
    }


    private class ResultsCallbackListener(
        private val callback: (String) -> Unit
    ) : BlockPuzzleDialog.OnResultsListener {

        override fun onResultsClick(results: String) {
            callback(results)
        }
    }
}
