/*
 * Fills a lazy list from the current view state: first a header item built from the whole model,
 * then one item for each question. Nothing is added while data is null, and the state is read
 * again each time the builder runs.
 */
package app.question.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State

internal class ResultLazyListBuilder(
    private val viewState: State<TestingResultViewState>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        buildResultList(scope)
    }

    fun buildResultList(lazyColumn: LazyListScope) {
        viewState.value.data?.let { model ->
            lazyColumn.item {
                QuestionItemContent(model)(this)
            }
            val questions = model.questionObj.getQuestions()
            // One item renderer is shared by every row and picks its question by the row index.
            val itemContent = QuestionItemLambda(questions)
            lazyColumn.itemsIndexed(questions) { index, _ ->
                itemContent(this, index)
            }
        }
    }
}
