package homework.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prinelio.learning.model.teaching.DoHomeworkModel

class HomeworkItemContent(private val model: DoHomeworkModel) {

    /**
     * Renders the whole model through ReportHeader, passing the item scope on unchanged.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) {
        ReportHeader(scope, model)
    }
}
