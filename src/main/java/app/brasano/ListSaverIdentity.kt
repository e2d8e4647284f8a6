/*
 * Saves a user-answer list as itself and restores the saved items into a new mutable list.
 */
package app.brasano

import androidx.compose.runtime.saveable.listSaver
import com.prinelio.learning.model.xinwei.UserAnswerModel

private val saver = listSaver<MutableList<UserAnswerModel>, UserAnswerModel>(
    save = { it },
    restore = { it.toMutableList() }
)
