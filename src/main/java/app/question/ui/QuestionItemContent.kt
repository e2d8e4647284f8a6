package app.question.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prinelio.learning.model.teaching.TestingQuestionModel

/**
 * Fits where a lazy-list item lambda is expected; it only forwards to ReportHeader.
 */
class QuestionItemContent(private val item: TestingQuestionModel) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        p1.ReportHeader(item)
    }
}
