/*
 * Builds a click modifier for a swipe-revealed item. Tapping the item runs a ShowRemoveDialog
 * built from the given scope, context, reveal state, view model and id.
 */
package study.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.prinelio.learning.ui.study.StudyViewModel
import kotlinx.coroutines.CoroutineScope
import reveal.RevealValue

/**
 * 创建 clickable 修饰符，点击后弹出移除确认弹窗
 *
 * 使用 remember { MutableInteractionSource() }，无点击指示效果。
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun Modifier.removeClickModifier(
    scope: CoroutineScope,
    context: Context,
    revealState: SwipeableState<RevealValue>,
    viewModel: StudyViewModel,
    id: String,
): Modifier = composed {
    // composed gives each use site its own remembered interaction source, which survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // A new ShowRemoveDialog is built each time the composed block runs, capturing the current
    // arguments.
    clickable(
        indication = null,
        interactionSource = interactionSource,
        onClick = ShowRemoveDialog(scope, context, revealState, viewModel, id),
    )
}
