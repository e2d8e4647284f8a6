/*
 * A function object that creates an observable state for a DoHomeworkModel.QuestionObj starting at
 * null. Each invocation returns a separate state.
 */
package homework.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.prinelio.learning.model.teaching.DoHomeworkModel

object QuestionStateInit: Function0<MutableState<DoHomeworkModel.QuestionObj?>> {

    override fun invoke(): MutableState<DoHomeworkModel.QuestionObj?> {
        return mutableStateOf(null)
    }
}
