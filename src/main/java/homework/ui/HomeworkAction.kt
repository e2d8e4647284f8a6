/*
 * Defines the homework screen's intents: a no-op, or committing a homework model with attached
 * files.
 */
package homework.ui

import com.prinelio.learning.model.teaching.DoHomeworkModel
import java.io.File
import app.mvi.UiIntent

sealed interface HomeworkAction : UiIntent {
    object NoOp : HomeworkAction
    data class CommitHomework2(
        val homeworkModel: DoHomeworkModel,
        val fileList: List<File>
    ) : HomeworkAction

}
