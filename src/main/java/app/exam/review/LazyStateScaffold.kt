/*
 * Wraps a LazyColumn in StateContent, mapping the isError flag to an Error or Success layout
 * state. It passes onRetry through unchanged.
 */
package app.exam.review

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.prinelio.learning.ui.widget.LayoutState
import app.compose.StateContent

@Composable
fun ResultStateScaffold(
    isError: Boolean,
    onRetry: () -> Unit,
    content: LazyListScope.() -> Unit
) {
    StateContent(
        layoutState = if (isError) LayoutState.Error else LayoutState.Success,
        onRetry = onRetry
    ) {
        // The caller's LazyListScope builder is passed straight in as the column's content.
        LazyColumn(content = content)
    }
}
